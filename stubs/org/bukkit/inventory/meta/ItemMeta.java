// Náhrada (stand-in) za Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName = "";
    private List<String> lore;
    private boolean unbreakable;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }
}
