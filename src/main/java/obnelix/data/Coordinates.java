package obnelix.data;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A position read from the config: world name, x, y, z, yaw and pitch.
 */
public class Coordinates {
    private final String world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public Coordinates(String world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * The world is looked up by name; an unknown name gives a Location with a null world.
     */
    public Location toLocation(String world) {
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
