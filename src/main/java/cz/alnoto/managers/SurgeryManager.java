/*
 * Tracks which organs each player is missing, keyed by UUID, and runs one repeating scheduler task
 * per affected player that applies a penalty for each missing organ once a second. removeOrgan
 * records the organ and starts the loop, unless the organ is the heart, which kills at once.
 * returnOrgan removes the organ and stops the loop once nothing is missing. The loop also ends
 * itself when the player is offline or has no missing organs. A separate map links each surgeon to
 * one patient, and clearAll cancels every task and empties all three maps.
 */
package cz.alnoto.managers;

import cz.alnoto.SurgeryPlugin;
import cz.alnoto.enums.Organ;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

/**
 * Spravuje stav odebraných orgánů u hráčů.
 * Spouští herní efekty každých 20 ticků (= 1 sekunda).
 * Drží přiřazení chirurga k pacientovi.
 */
public class SurgeryManager {

    private final SurgeryPlugin plugin;

    /** Chybějící orgány pro každého hráče (UUID → Set orgánů) */
    private final Map<UUID, Set<Organ>> missingOrgans = new HashMap<>();

    /** Naplánované efektové úkoly */
    private final Map<UUID, BukkitTask> effectTasks = new HashMap<>();

    /** Chirurg → UUID pacienta */
    private final Map<UUID, UUID> surgeonToPatient = new HashMap<>();

    public SurgeryManager(SurgeryPlugin plugin) {
        this.plugin = plugin;
    }

    // ─────────────────── OPERACE ────────────────────────────────────

    /**
     * Odebere orgán hráči.
     * Okamžitě přidá chybějící orgán do mapy a spustí efekty;
     * odebrání srdce hráče zabije.
     */
    public void removeOrgan(Player patient, Organ organ) {
        // computeIfAbsent creates the set on the first removal; removing an organ that is already
        // missing changes nothing, because it is a set.
        missingOrgans.computeIfAbsent(patient.getUniqueId(), k -> new HashSet<>()).add(organ);

        // Pošli výmluvnou zprávu
        patient.sendMessage("§c[Surgery] Byl ti odebran organ: " + organ.getDisplayName());

        // The heart stays recorded as missing, but the early return means no effect loop is
        // started for it.
        if (organ == Organ.SRDCE) {
            patient.setHealth(0.0);
            return;
        }

        // Spusť smyčku efektů, pokud ještě neběží
        startEffectLoop(patient);
    }

    /**
     * Vrátí orgán hráči.
     * Pokud žádné orgány nechybějí, zastaví smyčku.
     */
    public void returnOrgan(Player patient, Organ organ) {
        // With no entry for the player, no state changes, but the return message is still sent.
        Set<Organ> missing = missingOrgans.get(patient.getUniqueId());
        if (missing != null) {
            missing.remove(organ);
            if (missing.isEmpty()) {
                // Dropping the empty set and cancelling the task together keeps effectTasks and
                // missingOrgans in step.
                missingOrgans.remove(patient.getUniqueId());
                stopEffectLoop(patient.getUniqueId());
            }
        }
        patient.sendMessage("§a[Surgery] Organ " + organ.getDisplayName() + " vracen!");
    }

    // ─────────────────── EFEKTOVÁ SMYČKA ───────────────────────────

    public void startEffectLoop(Player player) {
        UUID uuid = player.getUniqueId();

        // Pokud smyčka už běží, vrátíme
        if (effectTasks.containsKey(uuid)) return;

        // The delay is 0 and the period is 20 ticks. The lambda captures only the UUID and looks
        // the player up again on each run, so a disconnect shows up as null.
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            Player p = Bukkit.getPlayer(uuid);
            if (p == null) {
                stopEffectLoop(uuid);
                return;
            }

            // An absent set and an empty set are treated alike, and both cancel the task.
            Set<Organ> missing = missingOrgans.getOrDefault(uuid, new HashSet<>());
            if (missing.isEmpty()) {
                stopEffectLoop(uuid);
                return;
            }

            for (Organ organ : missing) {
                applyTickEffect(p, organ);
            }
        }, 0L, 20L); // každou sekundu

        effectTasks.put(uuid, task);
    }

    /** Aplikuje efekty za každý odebraný orgán */
    private void applyTickEffect(Player player, Organ organ) {
        switch (organ) {
            case PLICE -> {
                // Dusíš se – snižuj vzduch
                int air = player.getRemainingAir();
                if (air > 0) {
                    // Each second takes 30 air, for example 300 to 270, clamped at 0. Once air
                    // reaches 0, each later run deals 2.0 damage instead.
                    player.setRemainingAir(Math.max(0, air - 30));
                } else {
                    player.damage(2.0);
                    player.sendMessage("§c*Dusís se!*");
                }
            }
            case ZLUDEK -> {
                // Hlad – snižuj hladinu
                player.setFoodLevel(Math.max(0, player.getFoodLevel() - 1));
                // Food drops by 1 and saturation by 2 per second, each clamped so neither goes
                // below 0.
                player.setSaturation(Math.max(0, player.getSaturation() - 2));
            }
            case KOSTI -> {
                // Silné zpomalení + efekt skoku
                player.addPotionEffect(new PotionEffect(
                        PotionEffectType.SLOWNESS, 40, 10, false, false));
                player.addPotionEffect(new PotionEffect(
                        PotionEffectType.JUMP_BOOST, 40, 128, false, false));
            }
            case MOZEK -> {
                // Závratě – nevolnost
                player.addPotionEffect(new PotionEffect(
                        PotionEffectType.NAUSEA, 60, 1, false, false));
            }
            case LEDVINY -> {
                // Bolest a zpomalení
                player.addPotionEffect(new PotionEffect(
                        PotionEffectType.SLOWNESS, 40, 2, false, false));
                // nextInt(10) == 0 gives a one-in-ten chance each second of 0.5 damage.
                if (new Random().nextInt(10) == 0) {
                    player.damage(0.5);
                }
            }
        }
    }

    private void stopEffectLoop(UUID uuid) {
        // remove returns null when no loop is running, so stopping twice is harmless.
        BukkitTask task = effectTasks.remove(uuid);
        if (task != null) task.cancel();
    }

    // ─────────────────── GETTERY ───────────────────────────────────

    public boolean hasOrgan(Player player, Organ organ) {
        Set<Organ> missing = missingOrgans.get(player.getUniqueId());
        // True when the player has no entry or the organ is not in their set.
        return missing == null || !missing.contains(organ);
    }

    public Set<Organ> getMissingOrgans(Player player) {
        // Returns the stored set itself when present, and a fresh empty set otherwise, which is
        // not stored.
        return missingOrgans.getOrDefault(player.getUniqueId(), new HashSet<>());
    }

    // ─────────────────── CHIRURGOVI ─────────────────────────────────

    public void setSurgeonTarget(Player surgeon, Player patient) {
        // Each surgeon has one patient, and a new call replaces the old one.
        surgeonToPatient.put(surgeon.getUniqueId(), patient.getUniqueId());
    }

    public Player getSurgeonTarget(Player surgeon) {
        UUID id = surgeonToPatient.get(surgeon.getUniqueId());
        // Null either when no target was set or when the patient is not online.
        return id == null ? null : Bukkit.getPlayer(id);
    }

    // ─────────────────── CLEANUP ────────────────────────────────────

    public void clearAll() {
        // Tasks are cancelled before the maps are cleared, so no timer keeps running without an
        // entry.
        effectTasks.values().forEach(BukkitTask::cancel);
        effectTasks.clear();
        missingOrgans.clear();
        surgeonToPatient.clear();
    }
}
