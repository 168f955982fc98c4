// Náhrada (stand-in) za Bukkit API.
package org.bukkit.event;

public interface Listener {
}
