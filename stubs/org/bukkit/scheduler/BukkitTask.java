// Náhrada (stand-in) Bukkit API: jen to, co volá plugin, náhradní server a testy.
package org.bukkit.scheduler;

public class BukkitTask {

    final Runnable runnable;
    final long period;
    long nextTick;
    boolean cancelled;

    BukkitTask(Runnable runnable, long nextTick, long period) {
        this.runnable = runnable;
        this.nextTick = nextTick;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }
}
