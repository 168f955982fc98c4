// Náhrada (stand-in) za Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Entity whoClicked;
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;

    /**
     * Gives no slot or click type, which Bukkit's event carries.
     */
    public InventoryClickEvent(Entity whoClicked, InventoryView view, Inventory clickedInventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    public Entity getWhoClicked() {
        return whoClicked;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
