// Náhrada (stand-in) za Bukkit API.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
