// Náhrada (stand-in) za Bukkit API a server Minecraftu.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server() {
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Hráč online s tímto UUID, jinak null. */
    public Player getPlayer(UUID id) {
        for (Player player : players.values()) {
            if (player.isOnline() && player.getUniqueId().equals(id)) return player;
        }
        return null;
    }
}
