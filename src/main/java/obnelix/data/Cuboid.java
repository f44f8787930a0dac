/*
 * Tests whether a block falls inside a box of whole block coordinates spanned by two stored
 * Locations.
 */
package obnelix.data;

import org.bukkit.Location;
import org.bukkit.block.Block;

/**
 * The box between two corners of one world, both corners included, whatever their order.
 */
public class Cuboid {
    private final Location loc1;
    private final Location loc2;

    public Cuboid(Location loc1, Location loc2, Coordinates pos1, Coordinates pos2) {
        this.loc1 = loc1;
        this.loc2 = loc2;
    }

    public boolean hasBlockInside(Block block) {
        Location location = block.getLocation();
        // Worlds are compared by reference, and only loc1's world is checked. For example, corners
        // 5,70,-3 and -2,60,4 accept x from -2 to 5, y from 60 to 70 and z from -3 to 4.
        // Coordinates are floored, so a corner at x 4.9 counts as block 4.
        return location.getWorld() == loc1.getWorld()
                && location.getBlockX() >= Math.min(loc1.getBlockX(), loc2.getBlockX()) && location.getBlockX() <= Math.max(loc1.getBlockX(), loc2.getBlockX())
                && location.getBlockY() >= Math.min(loc1.getBlockY(), loc2.getBlockY()) && location.getBlockY() <= Math.max(loc1.getBlockY(), loc2.getBlockY())
                && location.getBlockZ() >= Math.min(loc1.getBlockZ(), loc2.getBlockZ()) && location.getBlockZ() <= Math.max(loc1.getBlockZ(), loc2.getBlockZ());
    }
}
