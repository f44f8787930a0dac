// Stand-in for the Bukkit API, written from the plug-in's calls: an online player; what he is shown or hears
// is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Titles, sounds and game-mode changes are only logged here, unlike Bukkit, which shows them to
 * the player or switches the mode.
 */
public class Player extends Entity implements CommandSender {
    private final String name;

    public Player(String name, Location location) {
        super(location, EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().log("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        Bukkit.getServer().log("title " + name + ": " + title);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().log("sound " + name + " " + sound + " at " + location);
    }

    public void setGameMode(GameMode mode) {
        Bukkit.getServer().log("gamemode " + name + " " + mode);
    }

    /** Only eggs are thrown here. */
    public <T extends Entity> T launchProjectile(Class<T> type) {
        T projectile = type.cast(new Egg(getLocation()));
        getWorld().add(projectile);
        return projectile;
    }

    @Override
    public String toString() {
        return name;
    }
}
