// Stand-in for the Bukkit API, written from the plug-in's calls: a flat world (stone below y 64, air above
// unless set) whose entities act once a tick: TNT fuses, projectile hits and item pickups.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, y < 64 ? Material.STONE : Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
        log("block " + x + " " + y + " " + z + " " + type);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.PRIMED_TNT ? new TNTPrimed(location) : new Entity(location, type);
        add(entity);
        return entity;
    }

    public Item dropItemNaturally(Location location, ItemStack stack) {
        Item item = new Item(location, stack);
        add(item);
        return item;
    }

    public void strikeLightning(Location location) {
        log("lightning at " + location);
    }

    public void strikeLightningEffect(Location location) {
        log("lightning effect at " + location);
    }

    public void setTime(long time) {
        log("time " + name + " " + time);
    }

    /** Fires the spawn event; a cancelled spawn adds nothing. */
    public void add(Entity entity) {
        EntitySpawnEvent event = new EntitySpawnEvent(entity);
        callEvent(event);
        if (event.isCancelled()) {
            log("spawn cancelled " + entity.getType() + " at " + entity.getLocation());
            return;
        }
        entities.add(entity);
        log("spawn " + entity + " at " + entity.getLocation());
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }

    void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entities.contains(entity)) continue;
            if (entity instanceof TNTPrimed tnt && tnt.burnFuse()) {
                ExplosionPrimeEvent event = new ExplosionPrimeEvent(tnt, 4f);
                callEvent(event);
                // A TNT explosion is only logged, with no blocks broken and no entities hurt,
                // unlike in Bukkit.
                if (!event.isCancelled()) log("explosion " + tnt + " at " + tnt.getLocation() + " radius " + event.getRadius());
                remove(tnt);
            } else if (entity instanceof Egg) {
                callEvent(new ProjectileHitEvent(entity));
                remove(entity);
            } else if (entity instanceof Item item) {
                pickUp(item);
            }
        }
    }

    private void pickUp(Item item) {
        for (Player player : Bukkit.server.players) {
            if (player.getWorld() != this || player.getLocation().distance(item.getLocation()) > 1) continue;
            PlayerPickupItemEvent byPlayer = new PlayerPickupItemEvent(player, item);
            EntityPickupItemEvent byEntity = new EntityPickupItemEvent();
            callEvent(byPlayer);
            callEvent(byEntity);
            if (byPlayer.isCancelled() || byEntity.isCancelled()) {
                log("pickup refused " + player + " " + item);
            } else {
                log("pickup " + player + " " + item);
                remove(item);
                return;
            }
        }
    }

    private static void callEvent(Event event) {
        Bukkit.getServer().getPluginManager().callEvent(event);
    }

    private static void log(String line) {
        Bukkit.getServer().log(line);
    }
}
