// Náhrada (stand-in) za Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
    SLOWNESS, JUMP_BOOST, NAUSEA
}
