// Náhrada (stand-in) za Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        // Named after the class, not after the plugin name that Bukkit's logger uses.
        return Logger.getLogger(getClass().getSimpleName());
    }
}
