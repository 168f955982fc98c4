// Náhrada (stand-in) za Bukkit API.
package org.bukkit.command;

public class Command {
}
