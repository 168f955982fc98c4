// Náhrada (stand-in) Bukkit API: jen to, co volá plugin, náhradní server a testy.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
