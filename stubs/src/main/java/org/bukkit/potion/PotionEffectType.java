// Stand-in for the Bukkit API, written from the plug-in's calls: named by EffectData only.
package org.bukkit.potion;

public class PotionEffectType {
}
