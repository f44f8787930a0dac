/*
 * Runs timed TNT barrages: each start schedules a repeating sync task that, once per interval,
 * spawns one primed entity at a fixed spot or at the player, optionally scattered at random,
 * pulled toward a configured center and snapped to block coordinates. After countSpawn spawns, the
 * run starts a fresh run with combo reduced by one while that stays above zero, then cancels
 * itself. Live runs are kept in a static map by id so other code can find them and set stop, which
 * ends the run on its next tick without starting a successor. The static centerLocation is shared
 * by all runs and reloaded from config on every start.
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
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

public class RunnableTnt implements Runnable {
    public static Map<String, RunnableTnt> runnableTntMap = new HashMap<>();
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
    /**
     * Lookup key in runnableTntMap, built in startRepeatingTask.
     */
    private String id = "";
    private boolean stop = false;
    /**
     * Flips on each rain-mode spawn; starting at true makes the first spawn set night.
     */
    private boolean isDay = true;
    /**
     * Static and shared, so starting any run replaces the center used by all runs already in
     * progress.
     */
    public static Location centerLocation;
    private boolean isPluie;
    /**
     * Reads CenterLocation.world, x, y and z from the plugin config; if no world has that name,
     * Bukkit.getWorld gives null and the Location has no world.
     */
    public static Location loadCenterLocation() {
        FileConfiguration config = TntCustomInteractive.getInstance().getConfig();
        String worldName = config.getString("CenterLocation.world");
        double centerX = config.getDouble("CenterLocation.x");
        double centerY = config.getDouble("CenterLocation.y");
        double centerZ = config.getDouble("CenterLocation.z");
        return new Location(Bukkit.getWorld(worldName), centerX, centerY, centerZ);
    }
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
            int intervale, boolean isPluie) {
        centerLocation = loadCenterLocation();
        RunnableTnt runnableTnt = new RunnableTnt();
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
        runnableTnt.isPluie = isPluie;
        // Eight hex characters from a random UUID plus the player name, for example
        // "1a2b3c4dSteve", so one player can have several runs at once.
        runnableTnt.id = UUID.randomUUID().toString().split("-")[0] + player.getName();

        // Syntaxe (plugin, run méthode, première intervale, puis intervale)
        runnableTnt.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(TntCustomInteractive.getInstance(), runnableTnt, 0, runnableTnt.intervale);
        runnableTntMap.put(runnableTnt.id, runnableTnt);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        // Checked before spawning, so a stopped run spawns nothing more and skips the combo chain.
        if(stop) { cancelRepeatingTask(); return; }
        Location location;
        // The 0.5 offsets aim at the middle of the player's block before the pull toward the
        // center; the result is floored again further down.
        if (spawnLocation == null) location = player.getLocation().add(0.5,0,0.5);
        else location = spawnLocation.clone();

        if (randomRadiusSpawn) {
            Random random = new Random();
            // nextInt(2r+1)-r gives a whole offset from -r to r: with r=3, nextInt(7) yields 0..6,
            // so the offset is -3..3; with r=0 it is always 0, and a negative r makes the bound
            // non-positive so nextInt throws.
            int offsetX = random.nextInt(rdmRadius * 2 + 1) - rdmRadius;
            int offsetZ = random.nextInt(rdmRadius * 2 + 1) - rdmRadius;
            location = location.clone().add(offsetX, 0, offsetZ);
        }

        // The tick after the last spawn spawns nothing and only ends the run, so one batch lasts
        // countSpawn+1 intervals.
        if (executions < maxExecutions) {
            location = addHalfBlockTowardsCenter(location, centerLocation).clone();
            // Rain mode sends a console command and swaps every loaded world between time 18000
            // and 1000 on each spawn.
            if(isPluie) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cube cancelTimes true");
                Bukkit.getWorlds().forEach(w -> {
                    if(isDay) w.setTime(18000);
                    else w.setTime(1000);
                });
                isDay = !isDay;
            }

            // Drops the fractions: x=10.7, y=64.2, z=-3.4 becomes 10, 64, -4.
            final Location finalLocation = new Location(location.getWorld(), location.getBlockX(), location.getBlockY(), location.getBlockZ());
            if (storm) location.getWorld().strikeLightning(finalLocation);
            // The cast requires entityType to spawn a TNTPrimed; delais is unboxed below, so it
            // must not be null.
            TNTPrimed primed = (TNTPrimed) location.getWorld().spawnEntity(finalLocation, entityType);
            // The power is stored in text on the entity, e.g. power 4 gives the tag "POWER:4.0".
            primed.getScoreboardTags().add("POWER:" + power);
            primed.setFuseTicks(delais);

            if(TntCustomInteractive.getInstance().getConfigCustom().isSoundPop()) player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
            executions++;
        } else {
            // combo counts batches: 3 starts a run with 2, that one starts 1, and 1 stops at 0,
            // giving three batches; combo 1 or lower gives one.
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
                    intervale,
                    isPluie
            );
            // The successor is already scheduled, so cancelling only ends this instance and drops
            // its map entry.
            cancelRepeatingTask();

        }
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    private void cancelRepeatingTask() {
        Bukkit.getScheduler().cancelTask(this.taskId);
        runnableTntMap.remove(id);

        // In rain mode the opposite console command follows 60 ticks after the run ends.
        if(isPluie) Bukkit.getScheduler().runTaskLater(TntCustomInteractive.getInstance(), () -> {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cube cancelTimes false");
        }, 60);
    }

    /**
     * Moves a location toward the center along X and Z only, by at most CenterLocation.move per
     * axis and never past the center; Y is kept.
     */
    public Location addHalfBlockTowardsCenter(Location entityLocation, Location centerLocation) {
        // Three-dimensional distance, so height difference counts too; Bukkit throws if the two
        // locations are in different worlds.
        double distance = entityLocation.distance(centerLocation);

        // Within half a block the position jumps straight to the center, including its Y.
        if(distance <= 0.5) {
            System.out.println("Déjà proche du centre, position ajustée directement au centre.");
            return centerLocation.clone();
        }

        // Calcul de la différence entre la position actuelle et le centre
        double diffX = centerLocation.getX() - entityLocation.getX();
        double diffZ = centerLocation.getZ() - entityLocation.getZ();
        // Charger la configuration
        FileConfiguration config = TntCustomInteractive.getInstance().getConfig();
        double move = config.getDouble("CenterLocation.move");

        // Réduction du déplacement à la distance configurée dans chaque direction
        double moveX = Math.signum(diffX) * Math.min(move, Math.abs(diffX));
        // With move=0.5: diffX=-10 gives -0.5, and diffZ=0.2 gives 0.2, so the point lands exactly
        // on the center's Z.
        double moveZ = Math.signum(diffZ) * Math.min(move, Math.abs(diffZ));

        // Nouvelle position après déplacement
        return entityLocation.clone().add(moveX, 0, moveZ);
    }
}
