// Náhrada (stand-in) za Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {

    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    private InventoryView openInventory;
    private boolean online;
    private double health = 20;
    private int remainingAir = 300;
    private int foodLevel = 20;
    private float saturation = 5;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    /** Zprávy, které hráč dostal (pro testy). */
    public List<String> getMessages() {
        return messages;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    /**
     * Fires no InventoryCloseEvent, unlike Bukkit's closeInventory.
     */
    public void closeInventory() {
        openInventory = null;
    }

    /** Otevřené menu, nebo null. */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Accepts any value, where Bukkit throws IllegalArgumentException outside 0 to max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    /**
     * Subtracts straight from health, with no armor, damage event or invulnerability time as in
     * Minecraft.
     */
    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    public int getRemainingAir() {
        return remainingAir;
    }

    public void setRemainingAir(int remainingAir) {
        this.remainingAir = remainingAir;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /** Nový efekt nahradí efekt stejného typu. */
    public void addPotionEffect(PotionEffect effect) {
        // Effects never run down here, while in Minecraft they expire when their duration ends.
        effects.put(effect.getType(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
