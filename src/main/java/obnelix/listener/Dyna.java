/*
 * Turns thrown eggs into small block-breaking blasts while a shared countdown is positive. The
 * constructor starts a repeating task that lowers checkMiniTNT toward zero. While it is above
 * zero, an egg hit scans the cube around the impact for listed block types with air directly
 * above. Over each such block it spawns a zero-fuse primed TNT tagged POWER:0, then deletes the
 * block, stopping after a small count. Every chicken spawn is cancelled.
 */
package obnelix.listener;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Dyna implements Listener {

    /**
     * Only positive values enable onProjectileHit. The timer subtracts one every 20 ticks and
     * never takes the value below zero.
     */
    public static int checkMiniTNT = 0;

    /**
     * Each instance starts its own timer, so two instances would make the counter fall twice as
     * fast.
     */
    public Dyna() {
        startCheckTask();
    }

    @EventHandler
    public void onSpawn(EntitySpawnEvent event) {
        // This covers all chicken spawns, including chickens that would hatch from the eggs
        // handled below.
        if (event.getEntity().getType() == EntityType.CHICKEN) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        if (checkMiniTNT <= 0) return;
        if (event.getEntity() instanceof Egg) {
            Location location = event.getEntity().getLocation();
            Block block = location.getBlock();
            // Radius 2 yields a 5x5x5 cube of 125 blocks, visited in x, then y, then z order from
            // the -2 corner. Blocks nearer that corner are therefore removed first when the limit
            // is hit.
            List<Block> nearbyBlocks = getNearbyBlocks(block, 2);
            // One counter serves both limits. For example, a first match with two air blocks above
            // makes cpt 1, and a next match with a solid block two above makes cpt 2, which ends
            // the scan.
            int cpt = 0;
            for (Block b : nearbyBlocks) {
                Material material = b.getType();
                if (isValidBlock(material)) {
                    Block blockAbove = b.getRelative(0, 1, 0);
                    Block blockAboveAbove = blockAbove.getRelative(0, 1, 0);
                    if (blockAbove.getType() == Material.AIR) {
                        if (blockAboveAbove.getType() == Material.AIR) {
                            // The TNT is spawned in the air block above b before b itself is
                            // cleared.
                            createFakeExplosion(b);
                            b.setType(Material.AIR);
                            cpt++;
                            if (cpt >= 4) {
                                return;
                            }
                        } else {
                            createFakeExplosion(b);
                            b.setType(Material.AIR);
                            cpt++;
                            if (cpt >= 2) {
                                return;
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    private void createFakeExplosion(Block b) {
        Location location = b.getLocation().add(0, 1, 0);
        TNTPrimed tnt = (TNTPrimed) location.getWorld().spawnEntity(location, EntityType.PRIMED_TNT);
        // A fuse of 0 primes it at once; ExplotionListener.onExplosionPrime reads the POWER tag to
        // set its radius.
        tnt.setFuseTicks(0);

        tnt.getScoreboardTags().add("POWER:0");
    }

    private boolean isValidBlock(Material material) {
        return material == Material.IRON_BLOCK ||
            material == Material.GOLD_BLOCK ||
            material == Material.EMERALD_BLOCK ||
            material == Material.DIAMOND_BLOCK ||
            material == Material.AMETHYST_BLOCK ||
            material == Material.END_STONE;
    }

    private List<Block> getNearbyBlocks(Block center, int radius) {
        List<Block> blocks = new ArrayList<>();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    Block block = center.getRelative(x, y, z);

                    blocks.add(block);
                }
            }
        }

        return blocks;
    }

    private void startCheckTask() {
        // Runs every 20 ticks after a 20-tick delay and keeps running after the counter reaches
        // zero.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (checkMiniTNT > 0) {
                    checkMiniTNT -= 1;
                }

            }
        }.runTaskTimer(TntCustomInteractive.getInstance(), 20L, 20L);
    }
}
