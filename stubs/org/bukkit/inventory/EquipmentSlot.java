// Náhrada (stand-in) za Bukkit API.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
