/*
 * Handles clicks in the two surgery menus, telling them apart by view title. Every click and drag
 * inside them is cancelled, so no items can be moved. In the main menu, clicking the scalpel gives
 * the surgeon a new one. In the organ menu, clicking an organ either moves it from the patient
 * into the surgeon's inventory or, if it is missing, returns it to the patient. The menu is then
 * reopened a tick later. On join, a player who still lacks organs gets the manager's effect loop
 * started again.
 */
package cz.alnoto.listeners;

import cz.alnoto.SurgeryPlugin;
import cz.alnoto.enums.Organ;
import cz.alnoto.gui.SurgeryGUI;
import cz.alnoto.managers.SurgeryManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class OrganListener implements Listener {

    private final SurgeryPlugin plugin;

    public OrganListener(SurgeryPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player surgeon = (Player) event.getWhoClicked();
        String title = event.getView().getTitle();

        if (title.equals(SurgeryGUI.MAIN_MENU_TITLE)) {
            event.setCancelled(true);
            if (event.getClickedInventory() != event.getView().getTopInventory()) return;
            ItemStack clicked = event.getCurrentItem();
            if (clicked == null || clicked.getType() == Material.AIR) return;
            if (SurgeryGUI.isScalpel(clicked)) {
                surgeon.closeInventory();
                // A new scalpel is added, while the clicked one stays in the menu.
                surgeon.getInventory().addItem(SurgeryGUI.createScalpel());
                surgeon.sendMessage("§a[Surgery] Skalpel pridan do inventare!");
            }
            return;
        }

        if (title.startsWith(SurgeryGUI.ORGAN_MENU_TITLE)) {
            event.setCancelled(true);
            // Klik do vlastního inventáře chirurga nic nedělá
            if (event.getClickedInventory() != event.getView().getTopInventory()) return;
            ItemStack clicked = event.getCurrentItem();
            if (clicked == null || clicked.getType() == Material.AIR) return;

            // Černé sklo je jen výplň menu, klik nic nedělá
            if (clicked.getType() == Material.BLACK_STAINED_GLASS_PANE) return;

            if (clicked.getType() == Material.BARRIER) {
                surgeon.closeInventory();
                return;
            }

            // The patient comes from the target that ScalpelListener stored when it opened this
            // menu, not from the title.
            Player patient = plugin.getSurgeryManager().getSurgeonTarget(surgeon);
            if (patient == null || !patient.isOnline()) {
                surgeon.sendMessage("§c[Surgery] Pacient neni online!");
                surgeon.closeInventory();
                return;
            }

            // Zjisti jaký organ byl kliknut
            Organ organ = getOrgan(clicked);
            if (organ == null) return;

            SurgeryManager manager = plugin.getSurgeryManager();

            // The item's look is not consulted; the manager decides. Clicking the grey [CHYBI]
            // pane therefore returns the organ, and clicking a normal organ removes it.
            if (!manager.hasOrgan(patient, organ)) {
                // Tady kontrolujeme zda chirurg kliká na chybějící organ = chce ho vrátit
                manager.returnOrgan(patient,organ);
                // Takes back one item matching a fresh organ stack; the organ is returned to the
                // patient even if the surgeon holds no such item.
                surgeon.getInventory().removeItem(organ.toItemStack());
                surgeon.sendMessage("§a[Surgery] Organ vracen hraci " + patient.getName());
            } else {
                manager.removeOrgan(patient, organ);
                surgeon.getInventory().addItem(organ.toItemStack());
                surgeon.sendMessage("§c[Surgery] Odebral jsi organ " + organ.getDisplayName());
            }

            // Refresh menu po 1 ticku
            Bukkit.getScheduler().runTaskLater(plugin, () -> SurgeryGUI.openOrganMenu(surgeon, patient), 1L);
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        String title = event.getView().getTitle();
        if (title.equals(SurgeryGUI.MAIN_MENU_TITLE) || title.startsWith(SurgeryGUI.ORGAN_MENU_TITLE)) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Pacientovi s chybějícími orgány se po návratu znovu spustí efekty
        Player player = event.getPlayer();
        if (!plugin.getSurgeryManager().getMissingOrgans(player).isEmpty()) plugin.getSurgeryManager().startEffectLoop(player);
    }

    /**
     * Strips the § codes from each organ's display name and tests whether the clicked name
     * contains the result, so the normal item and the [CHYBI] pane map to the same organ; for
     * example, "§4 Srdce" becomes "Srdce". The first organ in declaration order that matches wins.
     * It returns null when the item has no meta or no organ matches.
     */
    private Organ getOrgan(ItemStack item) {
        if (!item.hasItemMeta()) return null;
        String name = item.getItemMeta().getDisplayName();
        for (Organ o : Organ.values()) {
            if (name.contains(o.getDisplayName().replaceAll("§.", "").trim())) return o;
        }
        return null;
    }
}
