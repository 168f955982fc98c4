// Náhrada (stand-in) za Bukkit API.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Ignores the holder, unlike Bukkit, whose inventory keeps it.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }
}
