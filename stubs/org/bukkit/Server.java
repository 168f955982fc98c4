// Náhrada (stand-in) za Bukkit API a server Minecraftu.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Načte plugin z plugin.yml jako server, předává mu akce hráčů a tiká; main() je konzole. */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Calls onEnable directly, with no onLoad beforehand as Bukkit's plugin loader does.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Hráč online s tímto UUID, jinak null. */
    public Player getPlayer(UUID id) {
        for (Player player : players.values()) {
            if (player.isOnline() && player.getUniqueId().equals(id)) return player;
        }
        return null;
    }

    /** Stejné jméno má i po návratu stejné UUID. */
    public Player join(String name) {
        Player player = players.computeIfAbsent(name, Player::new);
        player.setOnline(true);
        call(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * Closes the view and marks the player offline without any quit event, whereas a Bukkit server
     * fires PlayerQuitEvent to listeners.
     */
    public void quit(Player player) {
        player.closeInventory();
        player.setOnline(false);
    }

    public void command(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Sloty za horním menu patří inventáři hráče. */
    public boolean click(Player player, int slot) {
        // Only fires the event: no item moves whether or not a listener cancels it, while in
        // Minecraft an uncancelled click moves the item.
        int topSize = player.getOpenInventory().getTopInventory().getSize();
        Inventory clicked = slot < topSize ? player.getOpenInventory().getTopInventory() : player.getInventory();
        return call(new InventoryClickEvent(player, player.getOpenInventory(), clicked, clicked.getItem(slot < topSize ? slot : slot - topSize)));
    }

    public boolean drag(Player player) {
        return call(new InventoryDragEvent(player.getOpenInventory()));
    }

    public boolean use(Player player, Player other, EquipmentSlot hand) {
        return call(new PlayerInteractEntityEvent(player, other, hand));
    }

    private boolean call(Event event) {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) scheduler.tick();
    }

    public void stop() {
        // Only calls onDisable: scheduled tasks keep running, while Bukkit cancels a disabled
        // plugin's tasks.
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.handle(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line.trim() + "': " + e.getMessage());
            }
        }
        server.stop();
    }

    private void handle(String line) {
        String[] w = line.split("\\s+");
        if (w[0].startsWith("/")) {
            command(System.out::println, line.substring(1));
        } else if (w[0].equals("join")) {
            join(w[1]);
        } else if (w[0].equals("quit")) {
            quit(online(w[1]));
        } else if (w[0].equals("tick")) {
            tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
        } else if (w[1].startsWith("/")) {
            command(online(w[0]), line.substring(line.indexOf('/') + 1));
        } else if (w[1].equals("look")) {
            look(online(w[0]));
        } else {
            Player player = online(w[0]);
            if (!w[1].equals("use") && player.getOpenInventory() == null) throw new IllegalArgumentException("no inventory open");
            System.out.println("Event cancelled: " + switch (w[1]) {
                case "click" -> click(player, Integer.parseInt(w[2]));
                case "drag" -> drag(player);
                case "use" -> use(player, online(w[2]), w.length > 3 && w[3].equals("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND);
                default -> throw new IllegalArgumentException("unknown action");
            });
        }
    }

    private Player online(String name) {
        Player player = players.get(name);
        if (player == null || !player.isOnline()) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static void look(Player p) {
        System.out.println("health " + p.getHealth() + ", air " + p.getRemainingAir() + ", food " + p.getFoodLevel() + ", saturation " + p.getSaturation());
        p.getActivePotionEffects().forEach(e -> System.out.println("effect " + e.getType() + " " + e.getAmplifier() + " " + e.getDuration()));
        printSlots("inventory", p.getInventory());
        if (p.getOpenInventory() != null) printSlots("open " + p.getOpenInventory().getTitle(), p.getOpenInventory().getTopInventory());
    }

    private static void printSlots(String heading, Inventory inventory) {
        System.out.println(heading);
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null) System.out.println("  " + i + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
        }
    }
}
