/*
 * Opens the organ menu when a player holding the scalpel right-clicks another player. It stores
 * the clicked player in the manager as the surgeon's target, which OrganListener later reads. Each
 * surgeon is limited to one opening per 500 ms.
 */
package cz.alnoto.listeners;

import cz.alnoto.SurgeryPlugin;
import cz.alnoto.gui.SurgeryGUI;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ScalpelListener implements Listener {

    private final SurgeryPlugin plugin;
    private final Map<UUID, Long> lastOpenTime = new HashMap<>();

    public ScalpelListener(SurgeryPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        // Pouze hlavní ruka — jinak se event zavolá 2x
        if (event.getHand() != EquipmentSlot.HAND) return;

        Player surgeon = event.getPlayer();
        Entity target = event.getRightClicked();

        if (!(target instanceof Player)) return;
        Player patient = (Player) target;

        if (surgeon.equals(patient)) {
            surgeon.sendMessage("§c[Surgery] Nemuzes operovat sam sebe!");
            return;
        }

        ItemStack heldItem = surgeon.getInventory().getItemInMainHand();
        if (!SurgeryGUI.isScalpel(heldItem)) return;

        // Cancelled before the throttle check, so even an ignored rapid click does not carry on as
        // a normal interaction.
        event.setCancelled(true);

        // Anti-spam: minimálně 500ms mezi otevřeními
        long now = System.currentTimeMillis();
        UUID surgeonId = surgeon.getUniqueId();
        // With a last opening at 1000 ms, a click at 1400 ms is ignored and one at 1500 ms opens;
        // the stored time changes only when the menu actually opens.
        if (lastOpenTime.containsKey(surgeonId)) {
            if (now - lastOpenTime.get(surgeonId) < 500) return;
        }
        lastOpenTime.put(surgeonId, now);

        plugin.getSurgeryManager().setSurgeonTarget(surgeon, patient);
        surgeon.sendMessage("§e[Surgery] Oteviras organy hrace §f" + patient.getName());
        SurgeryGUI.openOrganMenu(surgeon, patient);
    }
}
