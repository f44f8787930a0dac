// Stand-in for the Bukkit API, written from the plug-in's calls: a thing in a world, printed as TYPE#number.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit, setVelocity here only logs and never moves the entity; its location changes only
 * through teleport.
 */
public class Entity {
    private static int count;
    private final int number = ++count;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    private final EntityType type;
    private Location location;

    public Entity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public double getX() {
        return location.getX();
    }

    public double getZ() {
        return location.getZ();
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Set<String> getScoreboardTags() {
        return tags;
    }

    public void setVelocity(Vector velocity) {
        Bukkit.getServer().log("velocity " + this + " " + velocity);
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void remove() {
        getWorld().remove(this);
        Bukkit.getServer().log("remove " + this);
    }

    @Override
    public String toString() {
        return type + "#" + number;
    }
}
