/*
 * Exercises the surgery plugin end to end through the Server class. Each test starts a fresh
 * server that loads and enables the plugin, joins alice as surgeon and bob as patient, and then
 * drives commands, menu clicks, right-clicks and ticks. The helpers chain: openPatient needs
 * takeScalpel to put the scalpel in alice's main hand first. Assertions check chat lines, menu
 * slots and titles, and the patient's health, air, food and effects.
 */
package cz.alnoto;

import cz.alnoto.enums.Organ;
import cz.alnoto.gui.SurgeryGUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SurgeryPluginTest {

    private Server server;
    private Player surgeon;
    private Player patient;

    /**
     * The server is built first because its constructor enables the plugin that receives the join
     * events. Alice and bob then start with the Player defaults: health 20, air 300, food 20 and
     * saturation 5.
     */
    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new Server();
        surgeon = server.join("alice");
        patient = server.join("bob");
    }

    /**
     * Gives the player's latest chat line, and throws IndexOutOfBoundsException if none has
     * arrived yet.
     */
    private static String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    /**
     * Gives the top inventory of alice's open menu, and throws NullPointerException when no menu
     * is open.
     */
    private Inventory menu() {
        return surgeon.getOpenInventory().getTopInventory();
    }

    private void takeScalpel() {
        server.command(surgeon, "operace");
        server.click(surgeon, 13);
    }

    private void openPatient() {
        takeScalpel();
        server.use(surgeon, patient, EquipmentSlot.HAND);
    }

    @Test
    void operaceOpensMainMenuOnlyForPlayer() {
        server.command(surgeon, "operace");
        assertEquals(SurgeryGUI.MAIN_MENU_TITLE, surgeon.getOpenInventory().getTitle());
        assertTrue(SurgeryGUI.isScalpel(menu().getItem(13)));
        assertEquals(Material.PAPER, menu().getItem(4).getType());

        List<String> console = new ArrayList<>();
        // The method reference makes a CommandSender that is not a Player, so the refusal is
        // written into this list.
        server.command(console::add, "operace");
        assertEquals(List.of("§c[Surgery] Tento prikaz muze pouzit jen hrac!"), console);
    }

    @Test
    void mainMenuGivesScalpelOnlyFromItsSlot() {
        server.command(surgeon, "operace");
        // Clicking the paper in slot 4 and dragging are both cancelled and give nothing.
        assertTrue(server.click(surgeon, 4));
        assertTrue(server.drag(surgeon));
        assertNull(surgeon.getInventory().getItemInMainHand());

        assertTrue(server.click(surgeon, 13));
        assertNull(surgeon.getOpenInventory());
        assertTrue(SurgeryGUI.isScalpel(surgeon.getInventory().getItemInMainHand()));
        assertEquals("§a[Surgery] Skalpel pridan do inventare!", last(surgeon));

        // Skalpel ve vlastním inventáři (slot 27 = slot 0 hráče) menu nedává
        server.command(surgeon, "operace");
        server.click(surgeon, 27);
        assertNotNull(surgeon.getOpenInventory());
        // Slot 1 is checked because addItem would put a second scalpel into the first free slot,
        // since slot 0 is taken.
        assertNull(surgeon.getInventory().getItem(1));
    }

    @Test
    void scalpelInMainHandOpensOrganMenuOfAnotherPlayer() {
        // The interaction stays uncancelled without the scalpel, and again when the scalpel is
        // used from the off hand.
        assertFalse(server.use(surgeon, patient, EquipmentSlot.HAND));
        takeScalpel();
        assertFalse(server.use(surgeon, patient, EquipmentSlot.OFF_HAND));
        server.use(surgeon, surgeon, EquipmentSlot.HAND);
        assertEquals("§c[Surgery] Nemuzes operovat sam sebe!", last(surgeon));
        assertNull(surgeon.getOpenInventory());

        assertTrue(server.use(surgeon, patient, EquipmentSlot.HAND));
        assertEquals(SurgeryGUI.ORGAN_MENU_TITLE + " §7- §fbob", surgeon.getOpenInventory().getTitle());
        // Organs appear in enum order: Organ.values()[0] in slot 19, up to the sixth one in slot
        // 30.
        int[] slots = {19, 21, 23, 25, 28, 30};
        for (int i = 0; i < slots.length; i++) {
            assertEquals(Organ.values()[i].getMaterial(), menu().getItem(slots[i]).getType());
        }
        assertEquals(Material.BARRIER, menu().getItem(49).getType());

        server.click(surgeon, 49);
        assertNull(surgeon.getOpenInventory());
        // Druhý klik do 500 ms se nepočítá
        assertTrue(server.use(surgeon, patient, EquipmentSlot.HAND));
        assertNull(surgeon.getOpenInventory());
    }

    @Test
    void clickingOrganRemovesAndReturnsIt() {
        openPatient();
        assertTrue(server.click(surgeon, 19));
        assertEquals("§c[Surgery] Byl ti odebran organ: §c❤ Plice", last(patient));
        // The removed organ lands in slot 1 because the scalpel holds slot 0.
        assertEquals(Material.LIGHT_GRAY_DYE, surgeon.getInventory().getItem(1).getType());
        assertEquals("§c[Surgery] Odebral jsi organ §c❤ Plice", last(surgeon));
        server.tick(1);
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, menu().getItem(19).getType());
        assertEquals("§c[CHYBI] §c❤ Plice", menu().getItem(19).getItemMeta().getDisplayName());
        // Plíce ve vlastním inventáři (slot 55 = slot 1 hráče) se nevrací
        assertTrue(server.click(surgeon, 55));
        assertFalse(SurgeryPlugin.getInstance().getSurgeryManager().hasOrgan(patient, Organ.PLICE));

        server.click(surgeon, 19);
        assertEquals("§a[Surgery] Organ §c❤ Plice vracen!", last(patient));
        assertEquals("§a[Surgery] Organ vracen hraci bob", last(surgeon));
        // Returning the organ also takes its item back out of alice's slot 1.
        assertNull(surgeon.getInventory().getItem(1));
        server.tick(1);
        assertEquals(Material.LIGHT_GRAY_DYE, menu().getItem(19).getType());

        server.quit(patient);
        int messages = surgeon.getMessages().size();
        // With bob offline, clicking slot 0 is still cancelled but sends nothing and keeps the
        // menu open. An organ slot instead reports that the patient is offline and closes the
        // menu.
        assertTrue(server.click(surgeon, 0));
        assertEquals(messages, surgeon.getMessages().size());
        assertNotNull(surgeon.getOpenInventory());
        server.click(surgeon, 21);
        assertEquals("§c[Surgery] Pacient neni online!", last(surgeon));
        assertNull(surgeon.getOpenInventory());
    }

    @Test
    void removingHeartKillsPatient() {
        openPatient();
        server.click(surgeon, 23);
        // Slot 23 holds the third organ in enum order, and taking it sets health straight to 0.0.
        assertEquals(0.0, patient.getHealth());
    }

    @Test
    void missingOrgansHarmEverySecondUntilReturned() {
        openPatient();
        // These slots hold the first, second, fourth and fifth organs; slots 23 and 30 stay
        // untouched.
        int[] organs = {19, 21, 25, 28};
        for (int slot : organs) server.click(surgeon, slot);
        // 11 běhů po 20 ticích: vzduch dojde po 10, jedenáctý zraní
        server.tick(201);
        assertEquals(0, patient.getRemainingAir());
        // Against the defaults, 201 ticks leave the patient 2 health, 11 food and all 5 saturation
        // down, with all air used up.
        assertEquals(18.0, patient.getHealth());
        assertEquals(9, patient.getFoodLevel());
        assertEquals(0f, patient.getSaturation());
        assertEquals(Set.of(PotionEffectType.SLOWNESS, PotionEffectType.JUMP_BOOST, PotionEffectType.NAUSEA),
                patient.getActivePotionEffects().stream().map(PotionEffect::getType).collect(Collectors.toSet()));

        for (int slot : organs) server.click(surgeon, slot);
        // With all four organs back, 40 more ticks leave health and food where they were.
        server.tick(40);
        assertEquals(18.0, patient.getHealth());
        assertEquals(9, patient.getFoodLevel());

        server.click(surgeon, 21);
        server.tick(1);
        // Bob quits with one organ missing and comes back as the same Player object, because
        // Server.join reuses players by name, so patient still refers to him.
        server.quit(patient);
        server.tick(20);
        server.join("bob");
        server.tick(40);
        // Food ends at 6, three below the 9 left earlier, so the missing organ still harms bob
        // after he rejoins.
        assertEquals(6, patient.getFoodLevel());
    }

    @Test
    void disableStopsEffectsAndForgetsMissingOrgans() {
        openPatient();
        server.click(surgeon, 21);
        server.tick(1);
        // stop calls onDisable. Afterwards 40 ticks leave food at 19, one below the default, and
        // no missing organ is recorded.
        server.stop();
        server.tick(40);
        assertEquals(19, patient.getFoodLevel());
        assertTrue(SurgeryPlugin.getInstance().getSurgeryManager().getMissingOrgans(patient).isEmpty());
    }
}
