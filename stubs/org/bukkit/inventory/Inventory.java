// Náhrada (stand-in) za Bukkit API.
package org.bukkit.inventory;

public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public int getSize() {
        return items.length;
    }
}
