// Stand-in for the Bukkit API, written from the plug-in's calls: the materials it names.
package org.bukkit;

public enum Material {
    AIR, STONE, IRON_BLOCK, GOLD_BLOCK, EMERALD_BLOCK, DIAMOND_BLOCK, AMETHYST_BLOCK, END_STONE, NETHERITE_BLOCK,
    TOTEM_OF_UNDYING;

    public boolean isAir() {
        return this == AIR;
    }
}
