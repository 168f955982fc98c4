/*
 * Builds the plugin's chest menus and the scalpel item. The main menu has 27 slots with the
 * scalpel and an instruction sheet. The organ menu has 54 slots and marks each of the patient's
 * organs as present or missing, using the manager's missing set. Both menus are first filled with
 * black glass, and then single slots are overwritten. OrganListener matches the titles, and
 * isScalpel matches the scalpel name, so changing one of these strings means changing its match
 * too.
 */
package cz.alnoto.gui;

import cz.alnoto.SurgeryPlugin;
import cz.alnoto.enums.Organ;
import cz.alnoto.managers.SurgeryManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SurgeryGUI {

    public static final String MAIN_MENU_TITLE = "§8§l Surgery Menu";
    public static final String ORGAN_MENU_TITLE = "§8§l Organy pacienta";

    public static void openMainMenu(Player player) {
        // The 27 slots form three rows, so slot 13 is the middle of the centre row and slot 4 the
        // middle of the top row.
        Inventory inv = Bukkit.createInventory(null, 27, MAIN_MENU_TITLE);
        fillWithGlass(inv);
        inv.setItem(13, createScalpel());

        ItemStack info = new ItemStack(Material.PAPER);
        ItemMeta m = info.getItemMeta();
        m.setDisplayName("§e§l Navod");
        m.setLore(Arrays.asList("§71. Vezmi skalpel", "§72. Klikni pravym na hrace", "§73. Vyber organy"));
        info.setItemMeta(m);
        inv.setItem(4, info);
        player.openInventory(inv);
    }

    public static void openOrganMenu(Player surgeon, Player patient) {
        SurgeryManager manager = SurgeryPlugin.getInstance().getSurgeryManager();
        Set<Organ> missing = manager.getMissingOrgans(patient);

        // The patient's name is appended after the constant title, which is why the click listener
        // tests this title with startsWith.
        Inventory inv = Bukkit.createInventory(null, 54, ORGAN_MENU_TITLE + " §7- §f" + patient.getName());
        fillWithGlass(inv);

        // Organ i goes to slots[i] in declaration order, so PLICE lands in 19 and LEDVINY in 30;
        // the loop stops at the shorter array.
        int[] slots = {19, 21, 23, 25, 28, 30};
        Organ[] organs = Organ.values();

        for (int i = 0; i < organs.length && i < slots.length; i++) {
            Organ organ = organs[i];
            boolean isMissing = missing.contains(organ);
            ItemStack item = organ.toItemStack();
            ItemMeta meta = item.getItemMeta();

            if (isMissing) {
                // A missing organ becomes a grey pane with a [CHYBI] prefix, but its name is kept
                // in the display name so the listener can still identify it.
                item.setType(Material.GRAY_STAINED_GLASS_PANE);
                meta.setDisplayName("§c[CHYBI] " + organ.getDisplayName());
                meta.setLore(Arrays.asList("§cTento organ byl odebran!", "§aKlikni pro vraceni."));
            } else {
                List<String> lore = new ArrayList<>(organ.getLore());
                lore.add("§eKlikni pro odebrani.");
                meta.setLore(lore);
            }
            item.setItemMeta(meta);
            inv.setItem(slots[i], item);
        }

        ItemStack close = new ItemStack(Material.BARRIER);
        ItemMeta cm = close.getItemMeta();
        cm.setDisplayName("§c§lZavrit");
        close.setItemMeta(cm);
        // Slot 49 is the middle of the bottom row (45 + 4).
        inv.setItem(49, close);

        surgeon.openInventory(inv);
    }

    public static ItemStack createScalpel() {
        ItemStack s = new ItemStack(Material.IRON_SWORD);
        ItemMeta m = s.getItemMeta();
        m.setDisplayName("§f§l Chirurgicky Skalpel");
        m.setLore(Arrays.asList(
            "§7Nastroj chirurga.",
            "§ePravym klikem na hrace",
            "§7otevre menu organu."
        ));
        m.setUnbreakable(true);
        s.setItemMeta(m);
        return s;
    }

    private static void fillWithGlass(Inventory inv) {
        ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta m = glass.getItemMeta();
        m.setDisplayName("§r");
        glass.setItemMeta(m);
        for (int i = 0; i < inv.getSize(); i++) {
            inv.setItem(i, glass);
        }
    }

    /**
     * The check is by material plus exact display name, which must stay equal to the name set in
     * createScalpel.
     */
    public static boolean isScalpel(ItemStack item) {
        if (item == null || item.getType() != Material.IRON_SWORD || !item.hasItemMeta()) return false;
        return "§f§l Chirurgicky Skalpel".equals(item.getItemMeta().getDisplayName());
    }
}
