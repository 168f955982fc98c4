// Náhrada (stand-in) za Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself, not a copy as Bukkit does, so edits apply without
        // setItemMeta.
        return meta != null ? meta : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }
}
