/*
 * Answers the operace command: a non-player sender such as the console gets a red refusal, and a
 * player gets the surgery main menu. Returning true in both cases keeps Bukkit from showing the
 * command's usage text.
 */
package cz.alnoto.commands;

import cz.alnoto.SurgeryPlugin;
import cz.alnoto.gui.SurgeryGUI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OperaceCommand implements CommandExecutor {

    private final SurgeryPlugin plugin;

    public OperaceCommand(SurgeryPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Menu může otevřít jen hráč, ne konzole
        if (!(sender instanceof Player)) {
            sender.sendMessage("§c[Surgery] Tento prikaz muze pouzit jen hrac!");
            return true;
        }
        SurgeryGUI.openMainMenu((Player) sender);
        return true;
    }
}
