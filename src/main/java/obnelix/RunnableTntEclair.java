/*
 * Runs timed TNT barrages that land on the ground: each start schedules a repeating sync task
 * that, once per interval, takes a fixed spot or the player's position, optionally scatters it at
 * random, finds the highest non-air block in that column and spawns one primed entity just above
 * it. Batches chain by combo: after countSpawn spawns, a new run with combo reduced by one starts
 * while that is above zero, then this run cancels itself. Runs live in a static map by id, and
 * setting stop ends one on its next tick without a successor.
 */
package obnelix;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

public class RunnableTntEclair implements Runnable {
    public static Map<String, RunnableTntEclair> runnableTntMap = new HashMap<>();
    private int taskId;
    private int executions = 0;
    private int maxExecutions;
    private Location spawnLocation;
    private Player player;
    private EntityType entityType;
    private String customName;
    private int countSpawn;
    private int combo;
    private boolean randomRadiusSpawn;
    private boolean storm;
    private int rdmRadius;
    private double power;
    private Integer delais;
    private Integer intervale;
    private String id = "";
    private boolean stop = false;


    public static void startRepeatingTask(
            int combo,
            int countSpawn,
            Player player,
            Location spawnLocation,
            EntityType entityType,
            String customName,
            boolean randomRadiusSpawn,
            boolean storm,
            int rdmRadius,
            double power,
            Integer delais,
            int intervale) {
        RunnableTntEclair runnableTnt = new RunnableTntEclair();
        runnableTnt.maxExecutions = countSpawn;
        runnableTnt.spawnLocation = spawnLocation;
        runnableTnt.combo = combo;
        runnableTnt.countSpawn = countSpawn;
        runnableTnt.player = player;
        runnableTnt.entityType = entityType;
        runnableTnt.customName = customName;
        runnableTnt.randomRadiusSpawn = randomRadiusSpawn;
        runnableTnt.storm = storm;
        runnableTnt.rdmRadius = rdmRadius;
        runnableTnt.power = power;
        runnableTnt.delais = delais;
        runnableTnt.intervale = intervale;
        runnableTnt.id = UUID.randomUUID().toString().split("-")[0] + player.getName();

        // Syntaxe (plugin, run méthode, première intervale, puis intervale)
        runnableTnt.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(TntCustomInteractive.getInstance(), runnableTnt, 0, runnableTnt.intervale);
        runnableTntMap.put(runnableTnt.id, runnableTnt);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        if(stop) { cancelRepeatingTask(); return; }
        Location location;
        if (spawnLocation == null) location = player.getLocation();
        else location = spawnLocation.clone();

        if (randomRadiusSpawn) {
            Random random = new Random();
            // Offset range is -rdmRadius..rdmRadius: radius 2 gives nextInt(5) minus 2, so -2..2.
            int offsetX = random.nextInt(rdmRadius * 2 + 1) - rdmRadius;
            int offsetZ = random.nextInt(rdmRadius * 2 + 1) - rdmRadius;
            location = location.clone().add(offsetX, 0, offsetZ);
        }

        if (executions < maxExecutions) {
            // Recherche du premier bloc non vide en partant du haut
            int y = 999;
            // Scans from 360 down to -64 inclusive; with the top solid block at 70, y becomes 71,
            // on top of it.
            for(int yCheck = 360 ; yCheck > -65 ; yCheck--) {
                Location blockCheck = new Location(location.getWorld(), location.getBlockX(), yCheck, location.getBlockZ());
                if(!blockCheck.getBlock().getType().isAir()) {
                    y = yCheck + 1;
                    break;
                }
            }
            final Location finalLocation = new Location(location.getWorld(), location.getBlockX(), y, location.getBlockZ());
            // strikeLightningEffect is only the visual and sound, with no damage or fire.
            if(storm) location.getWorld().strikeLightningEffect(finalLocation);
            // The cast requires entityType to spawn a TNTPrimed; delais is unboxed below and must
            // not be null.
            TNTPrimed primed = (TNTPrimed) location.getWorld().spawnEntity(finalLocation, entityType);
            primed.getScoreboardTags().add("POWER:" + power);
            primed.setFuseTicks(delais);

            if(TntCustomInteractive.getInstance().getConfigCustom().isSoundPop()) player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
            executions++;
        } else {
            // Same chaining as the other barrage: combo 2 gives two batches, combo 1 or lower
            // gives one.
            int newCombo = combo - 1;
            if (newCombo > 0) startRepeatingTask(
                    newCombo,
                    countSpawn,
                    player,
                    spawnLocation,
                    entityType,
                    customName,
                    randomRadiusSpawn,
                    storm,
                    rdmRadius,
                    power,
                    delais,
                    intervale
            );
            cancelRepeatingTask();
        }
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Cancels the scheduler task and drops the map entry so the id no longer resolves.
     */
    private void cancelRepeatingTask() {
        Bukkit.getScheduler().cancelTask(this.taskId);
        runnableTntMap.remove(id);
    }
}
