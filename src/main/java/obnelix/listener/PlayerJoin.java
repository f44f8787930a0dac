/*
 * Plays the configured sound to a player whenever they place a stone block.
 */
package obnelix.listener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerJoin implements Listener {

    /**
     * While this is null, placing stone plays nothing.
     */
    public static Sound sound = null;

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (event.getBlock().getType() == Material.STONE) {
            Player player = event.getPlayer();
            if (sound == null) return;
            player.playSound(player.getLocation(), sound, 1.0f, 1.0f);
        }
    }

}
