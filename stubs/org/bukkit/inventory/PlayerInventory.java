// Náhrada (stand-in) za Bukkit API.
package org.bukkit.inventory;

// Hlavní ruka drží vždy slot 0
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, null);
    }

    /**
     * Returns nothing and drops the item when the inventory is full, unlike Bukkit, which returns
     * the leftovers.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (getItem(i) == null) {
                setItem(i, item);
                return;
            }
        }
    }

    /** Odebere první předmět stejného typu a jména. */
    public void removeItem(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            ItemStack own = getItem(i);
            if (own != null && own.getType() == item.getType()
                    && own.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName())) {
                setItem(i, null);
                return;
            }
        }
    }

    public ItemStack getItemInMainHand() {
        return getItem(0);
    }
}
