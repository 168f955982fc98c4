// Náhrada (stand-in) Bukkit API: jen to, co volá plugin, náhradní server a testy.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
