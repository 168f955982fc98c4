/*
 * Defines the six removable organs, each with a colour-coded display name, an item material, lore
 * lines and an id string, and turns each into an item stack. The organ menu lists them in
 * declaration order, and OrganListener maps clicked items back to organs by their display names.
 */
package cz.alnoto.enums;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public enum Organ {

    PLICE("§c❤ Plice", Material.LIGHT_GRAY_DYE, Arrays.asList("§7Plice hrace.", "§cBez plic se hrác dusi!"), "PLICE"),
    ZLUDEK("§6 Zludek", Material.ROTTEN_FLESH, Arrays.asList("§7Zludek hrace.", "§cBez zludku rychle hladovi!"), "ZLUDEK"),
    SRDCE("§4 Srdce", Material.RED_DYE, Arrays.asList("§7Srdce hrace.", "§cBez srdce okamzita smrt!"), "SRDCE"),
    KOSTI("§f Kosti", Material.BONE, Arrays.asList("§7Kosti hrace.", "§cBez kosti nemuzes chodit!"), "KOSTI"),
    MOZEK("§5 Mozek", Material.BRAIN_CORAL, Arrays.asList("§7Mozek hrace.", "§cBez mozku dostanes nauseu!"), "MOZEK"),
    LEDVINY("§9 Ledviny", Material.BLUE_DYE, Arrays.asList("§7Ledviny hrace.", "§cBez ledvin zpomaleni!"), "LEDVINY");

    private final String displayName;
    private final Material material;
    private final List<String> lore;
    private final String id;

    Organ(String displayName, Material material, List<String> lore, String id) {
        this.displayName = displayName;
        this.material = material;
        this.lore = lore;
        this.id = id;
    }

    public String getDisplayName() { return displayName; }
    public Material getMaterial() { return material; }
    public List<String> getLore() { return lore; }
    public String getId() { return id; }

    /**
     * Builds a new stack on every call; name and lore are applied only when the material yields
     * meta, otherwise a plain item is returned.
     */
    public ItemStack toItemStack() {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(displayName);
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Compares the whole name, § colour codes included, so a name with an added prefix or with its
     * codes stripped gives null, as does any name that matches no organ.
     */
    public static Organ fromDisplayName(String name) {
        for (Organ o : values()) {
            if (o.displayName.equals(name)) return o;
        }
        return null;
    }
}
