// Náhrada (stand-in) Bukkit API: jen to, co volá plugin, náhradní server a testy.
package org.bukkit.potion;

public enum PotionEffectType {
    SLOWNESS, JUMP_BOOST, NAUSEA
}
