// Náhrada (stand-in) za Bukkit API.
package org.bukkit.event;

public abstract class Event {

    /**
     * Unlike Bukkit, every event here can be cancelled.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
