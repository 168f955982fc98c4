/*
 * Starts the surgery plugin: it stores a static instance, creates the one SurgeryManager, binds
 * the operace command and registers the scalpel and organ listeners. When the plugin is disabled
 * it calls the manager's clearAll.
 */
package cz.alnoto;

import cz.alnoto.commands.OperaceCommand;
import cz.alnoto.listeners.OrganListener;
import cz.alnoto.listeners.ScalpelListener;
import cz.alnoto.managers.SurgeryManager;

import org.bukkit.plugin.java.JavaPlugin;

public class SurgeryPlugin extends JavaPlugin {

    private static SurgeryPlugin instance;
    private SurgeryManager surgeryManager;

    @Override
    public void onEnable() {
        // Set first, so static code such as SurgeryGUI.openOrganMenu can reach the manager through
        // getInstance.
        instance = this;
        surgeryManager = new SurgeryManager(this);

        getCommand("operace").setExecutor(new OperaceCommand(this));

        getServer().getPluginManager().registerEvents(new ScalpelListener(this), this);
        getServer().getPluginManager().registerEvents(new OrganListener(this), this);

        getLogger().info("Surgery Plugin nact\u0435\u043d!");
    }

    @Override
    public void onDisable() {
        // Guarded so that disabling does not fail when the manager was never assigned.
        if (surgeryManager != null) {
            surgeryManager.clearAll();
        }
    }

    public static SurgeryPlugin getInstance() {
        return instance;
    }

    public SurgeryManager getSurgeryManager() {
        return surgeryManager;
    }
}
