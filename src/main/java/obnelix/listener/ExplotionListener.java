/*
 * Applies rules driven by the plugin's killEntity flag and by scoreboard tags on primed TNT. While
 * the flag is on, new dropped items other than totems of undying are cancelled and item pickups by
 * entities are cancelled. Joining players are also set to creative 60 ticks later. Players can
 * never pick up totems. Primed TNT with a POWER:n tag, such as the TNT Dyna spawns, explodes with
 * radius n, or one less when on or just above amethyst.
 */
package obnelix.listener;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class ExplotionListener implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void onSpawnEntity(EntitySpawnEvent event){
        if(TntCustomInteractive.getInstance().isKillEntity()){
            // Totem items return before the DROPPED_ITEM check, so they survive while every other
            // dropped item is cancelled.
            if(event.getEntity() instanceof Item){
                ItemStack item = ((Item) event.getEntity()).getItemStack();
                if (item.getType() == Material.TOTEM_OF_UNDYING) {
                    return;
                }
            }

            if(event.getEntity().getType() == EntityType.DROPPED_ITEM){
                event.setCancelled(true);
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPickupItem(EntityPickupItemEvent event){
        if(TntCustomInteractive.getInstance().isKillEntity()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (TntCustomInteractive.getInstance().isKillEntity()) {
            // The game mode is changed 60 ticks after the join event rather than during it.
            Bukkit.getScheduler().runTaskLater(TntCustomInteractive.getInstance(), () -> {
                Player player = event.getPlayer();
                player.setGameMode(GameMode.CREATIVE);
            }, 60L);
        }
    }

    @EventHandler
    public void onCollect(PlayerPickupItemEvent e) {
        // This applies whatever the killEntity flag is.
        if (e.getItem().getItemStack().getType() == Material.TOTEM_OF_UNDYING) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onExplosionPrime(ExplosionPrimeEvent event) {
        if (event.getEntity() instanceof TNTPrimed) {
            Entity entity = event.getEntity();

            if (!entity.getScoreboardTags().isEmpty()) {
                // Only the first tag starting with POWER: is used. The text after the colon is
                // parsed as a float, and a non-numeric value throws NumberFormatException.
                for (String tag : entity.getScoreboardTags()) {
                    if (tag.startsWith("POWER:")) {
                        float power = Float.parseFloat(tag.split(":")[1]);

                        Location location = event.getEntity().getLocation();
                        Block block = location.getBlock();
                        // Checks the TNT's own block and the block beneath it. For example,
                        // POWER:3 over amethyst gives radius 2.
                        if (block.getType() == Material.AMETHYST_BLOCK || location.add(0, -1, 0).getBlock().getType() == Material.AMETHYST_BLOCK) {
                            power-= 1f;
                        }

                        event.setRadius(power);
                        return;
                    }
                }
            }
        }
    }

}
