// Náhrada (stand-in) za Bukkit API.
package org.bukkit.entity;

public interface Entity {
}
