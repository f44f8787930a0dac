// Stand-in for the Bukkit API, written from the plug-in's calls: tasks run by tick; a delay of 0 runs on the
// next tick, a period of 0 or less repeats every tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tasks run only when tick is called, in id order, and the plugin argument is ignored.
 */
public class BukkitScheduler {
    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new TreeMap<>();
    private int nextId = 1;
    private long now;

    public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        schedule(runnable, delay, 0);
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        // A negative period repeats every tick here, unlike Bukkit, which runs such a task once.
        return schedule(runnable, delay, Math.max(1, period));
    }

    private int schedule(Runnable runnable, long delay, long period) {
        tasks.put(nextId, new Task(runnable, now + Math.max(1, delay), period));
        return nextId++;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public void tick() {
        now++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) != task || task.next > now) continue;
            if (task.period == 0) tasks.remove(entry.getKey());
            else task.next = now + task.period;
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                Bukkit.getServer().log("task " + entry.getKey() + " failed: " + e);
            }
        }
    }
}
