package org.bukkit.command;

/** Stand-in for Bukkit's Command (not the real API). */
public class Command {
}
