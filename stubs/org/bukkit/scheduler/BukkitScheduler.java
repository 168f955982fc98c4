// Náhrada (stand-in) za Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
        return schedule(runnable, delay, 0);
    }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        return schedule(runnable, delay, period);
    }

    private BukkitTask schedule(Runnable runnable, long delay, long period) {
        // Zpoždění 0 = až příští tick
        BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** Jeden tick serveru: spustí úkoly, na které přišla řada; úlohy přidané během ticku čekají na další. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.nextTick != currentTick) continue;
            task.runnable.run();
            // A period of 0 runs only once here, while Bukkit repeats it every tick.
            if (task.period > 0) {
                task.nextTick += task.period;
            } else {
                task.cancel();
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
