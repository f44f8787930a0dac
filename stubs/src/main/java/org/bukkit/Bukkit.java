// Stand-in for the Bukkit API, written from the plug-in's calls: the static door to the running stand-in Server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static World getWorld(String name) {
        return server.worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    /**
     * Only an exact name in any case matches here, unlike Bukkit, whose getPlayer also accepts a
     * name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players;
    }

    public static Entity getEntity(UUID uuid) {
        for (World world : server.worlds) {
            for (Entity entity : world.entities) {
                if (entity.getUniqueId().equals(uuid)) return entity;
            }
        }
        return null;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        return server.dispatch(sender, line);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }
}
