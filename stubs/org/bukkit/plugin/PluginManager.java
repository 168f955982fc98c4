// Náhrada (stand-in) za Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Předá událost každé metodě s @EventHandler, jejíž parametr ji přijme. */
    public void callEvent(Event event) {
        // Runs handlers in no priority order and rethrows their exceptions, whereas Bukkit sorts
        // handlers by priority and logs failures.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
