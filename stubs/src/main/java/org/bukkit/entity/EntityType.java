// Stand-in for the Bukkit API, written from the plug-in's calls: the entity types it names.
package org.bukkit.entity;

public enum EntityType {
    PRIMED_TNT, DROPPED_ITEM, EGG, CHICKEN, PLAYER
}
