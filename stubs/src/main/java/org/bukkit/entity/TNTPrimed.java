// Stand-in for the Bukkit API, written from the plug-in's calls: a primed TNT whose fuse burns one a tick.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class TNTPrimed extends Entity {
    private int fuseTicks = 80;

    public TNTPrimed(Location location) {
        super(location, EntityType.PRIMED_TNT);
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
        Bukkit.getServer().log("fuse " + this + " " + fuseTicks + " " + getScoreboardTags());
    }

    /** True once the fuse has run out. */
    public boolean burnFuse() {
        return --fuseTicks <= 0;
    }
}
