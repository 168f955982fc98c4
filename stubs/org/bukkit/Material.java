// Náhrada (stand-in) za Bukkit API.
package org.bukkit;

public enum Material {
    AIR, IRON_SWORD, PAPER, BARRIER, BLACK_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE,
    LIGHT_GRAY_DYE, ROTTEN_FLESH, RED_DYE, BONE, BRAIN_CORAL, BLUE_DYE
}
