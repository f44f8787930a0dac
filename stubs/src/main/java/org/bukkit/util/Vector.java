// Stand-in for the Bukkit API, written from the plug-in's calls: a 3D vector, printed as x,y,z.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * toString differs from Bukkit's only in printing a negative zero as 0.0.
 */
public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector add(Vector other) {
        x += other.x;
        y += other.y;
        z += other.z;
        return this;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / Math.sqrt(x * x + y * y + z * z));
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        // Adding 0.0 prints -0.0 as 0.0.
        return (x + 0.0) + "," + (y + 0.0) + "," + (z + 0.0);
    }
}
