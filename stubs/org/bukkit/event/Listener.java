// Náhrada (stand-in) Bukkit API: jen to, co volá plugin, náhradní server a testy.
package org.bukkit.event;

public interface Listener {
}
