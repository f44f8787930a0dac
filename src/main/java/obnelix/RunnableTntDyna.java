/*
 * Runs a totem-drop sequence: each interval a repeating sync task drops a totem item one block in
 * front of the player, raised by y, and after timeDyna ticks a one-tick primed TNT tagged with
 * power 0 appears at the item. If the item still exists and stands above a block inside the
 * configured zone, one block there or beside it is turned to air, then the item is removed. Runs
 * are tracked in a static map by id, and setting stop ends one on its next tick. combo is always
 * 1, so a run never starts a successor.
 */
package obnelix;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import obnelix.data.Cuboid;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class RunnableTntDyna implements Runnable {
    public static Map<String, RunnableTntDyna> runnableTntMap = new HashMap<>();
    private int taskId;
    private int executions = 0;
    private int maxExecutions;
    private Location spawnLocation;
    private Player player;
    private int countSpawn;
    private int combo;
    private Integer intervale;
    private String id = "";
    private boolean stop = false;
    private int timeDyna;
    /**
     * Vertical offset added both to the player position and to the drop point.
     */
    private double y = 1.0;

    public static void startRepeatingTask(
            int countSpawn,
            Player player,
            Location spawnLocation,
            int intervale,
            int timeDyna,
            double y) {
        RunnableTntDyna runnableTnt = new RunnableTntDyna();
        runnableTnt.maxExecutions = countSpawn;
        runnableTnt.spawnLocation = spawnLocation;
        // Fixed at 1, so newCombo in run is always 0 and no follow-up run starts.
        runnableTnt.combo = 1;
        runnableTnt.countSpawn = countSpawn;
        runnableTnt.player = player;
        runnableTnt.intervale = intervale;
        runnableTnt.timeDyna = timeDyna;
        runnableTnt.y = y;
        runnableTnt.id = UUID.randomUUID().toString().split("-")[0] + player.getName();

        // Syntaxe (plugin, run méthode, première intervale, puis intervale)
        runnableTnt.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(TntCustomInteractive.getInstance(), runnableTnt, 0, runnableTnt.intervale);
        runnableTntMap.put(runnableTnt.id, runnableTnt);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        if(stop) { cancelRepeatingTask(); return; }

        // Only the world of this location is used; the drop point comes from getBlockInFront.
        Location location = player.getLocation().clone().add(0, y, 0);

        if (executions < maxExecutions) {
            Item item = location.getWorld().dropItemNaturally(getBlockInFront(player).getLocation().clone().add(0, y, 0), new ItemStack(Material.TOTEM_OF_UNDYING));
            // Kept so the delayed task can look the item up again; Bukkit.getEntity gives null
            // once the item no longer exists.
            UUID uuid = item.getUniqueId();

            if(TntCustomInteractive.getInstance().getConfigCustom().isSoundPop()) player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
            // Read at drop time, so the zone in force when the item fell is the one checked after
            // the delay.
            Cuboid cubeData = TntCustomInteractive.getInstance().getConfigCustom().getDynaZone();
            Bukkit.getScheduler().runTaskLater(TntCustomInteractive.getInstance(), () -> {
                // Uses the item reference captured at drop time, so the TNT is spawned even when
                // the lookup below finds no entity.
                TNTPrimed primed = (TNTPrimed) location.getWorld().spawnEntity(item.getLocation(), EntityType.PRIMED_TNT);
                primed.getScoreboardTags().add("POWER:0");
                primed.setFuseTicks(1);

                Entity itemEntity = Bukkit.getEntity(uuid);
                if(itemEntity != null) {
                    if(cubeData != null) {
                        // The block directly under the item is the one tested against the zone.
                        Location belowLocation = itemEntity.getLocation().add(0,-1,0);
                        Block block = belowLocation.getBlock();
                        if(cubeData.hasBlockInside(block)) {
                            // Returning here also skips removing the item, so it stays in the
                            // world.
                            if(block.getType() == Material.NETHERITE_BLOCK) {
                                return;
                            }

                            if(block.getType() == Material.AIR) {
                                // Checked in order -Z, +Z, +X, -X; only the first non-air
                                // neighbour is cleared, and if all four are air nothing changes.
                                Block[] adjacentBlocks = {
                                        belowLocation.clone().add(0, 0, -1).getBlock(),
                                        belowLocation.clone().add(0, 0, 1).getBlock(),
                                        belowLocation.clone().add(1, 0, 0).getBlock(),
                                        belowLocation.clone().add(-1, 0, 0).getBlock()
                                };

                                for(Block adjacentBlock : adjacentBlocks) {
                                    if(adjacentBlock.getType() != Material.AIR) {
                                        adjacentBlock.setType(Material.AIR);
                                        break;
                                    }
                                }
                            } else {
                                block.setType(Material.AIR);
                            }
                        }
                    }

                    // The entity is removed, then sent to y=-90 below the world.
                    itemEntity.remove();
                    itemEntity.teleport(new Location(item.getWorld(), item.getX(), -90, item.getZ()));
                } else {
                    Bukkit.getConsoleSender().sendMessage("item1 == null");
                }
            }, timeDyna);
            executions++;
        } else {
            int newCombo = combo - 1;
            if (newCombo > 0) startRepeatingTask(
                    countSpawn,
                    player,
                    spawnLocation,
                    intervale,
                    timeDyna,
                    y
            );
            cancelRepeatingTask();
        }
    }

    /**
     * Adds the unit look direction to the player's foot position and returns the block holding
     * that point: facing +X from x=10.5 gives x=11.5, block 11; looking straight down from y=64.0
     * gives the block under the feet.
     */
    public static Block getBlockInFront(Player player) {
        Vector playerLocation = player.getLocation().toVector();
        Vector direction = player.getLocation().getDirection();

        direction.normalize();
        int distance = 1;

        Vector blockLocation = playerLocation.clone().add(direction.multiply(distance));
        return player.getWorld().getBlockAt(blockLocation.toLocation(player.getWorld()));
    }

    /**
     * Moves X and Z each by at most 0.5 toward the center, stopping on it: diffX=2 moves 0.5,
     * diffX=-0.3 moves -0.3, diffX=0 moves 0; Y is kept.
     */
    public Location addHalfBlockTowardsCenter(Location entityLocation, Location centerLocation) {
        // Calcul de la différence entre la position actuelle et le centre
        double diffX = centerLocation.getX() - entityLocation.getX();
        double diffZ = centerLocation.getZ() - entityLocation.getZ();

        // Réduction du déplacement à 0.5 bloc dans chaque direction
        double moveX = diffX > 0 ? Math.min(0.5, diffX) : Math.max(-0.5, diffX);
        double moveZ = diffZ > 0 ? Math.min(0.5, diffZ) : Math.max(-0.5, diffZ);

        // Nouvelle position après déplacement
        return entityLocation.clone().add(moveX, 0, moveZ);
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Cancels the scheduler task and drops the map entry; after this the instance does nothing
     * more.
     */
    private void cancelRepeatingTask() {
        Bukkit.getScheduler().cancelTask(this.taskId);
        runnableTntMap.remove(id);
    }
}
