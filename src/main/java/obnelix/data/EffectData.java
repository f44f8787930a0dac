/*
 * Holds a map from potion effect type to an integer; the map is stored and returned as given, so
 * callers share the same instance.
 */
package obnelix.data;

import java.util.Map;

import org.bukkit.potion.PotionEffectType;

public class EffectData {
    private Map<PotionEffectType, Integer> data;

    public EffectData(Map<PotionEffectType, Integer> data) {
        this.data = data;
    }

    public Map<PotionEffectType, Integer> getData() {
        return data;
    }

    public void setData(Map<PotionEffectType, Integer> data) {
        this.data = data;
    }
}
