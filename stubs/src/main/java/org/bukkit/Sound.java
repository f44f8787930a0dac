// Stand-in for the Bukkit API, written from the plug-in's calls: the sounds it plays.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_NOTE_BLOCK_PLING
}
