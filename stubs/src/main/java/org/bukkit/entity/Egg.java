// Stand-in for the Bukkit API, written from the plug-in's calls: a thrown egg, which hits where it is on the
// next tick.
package org.bukkit.entity;

import org.bukkit.Location;

public class Egg extends Entity {
    public Egg(Location location) {
        super(location, EntityType.EGG);
    }
}
