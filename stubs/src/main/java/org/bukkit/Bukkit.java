// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    public static BukkitScheduler getScheduler() { return server; }

    public static String getName() { return "Stand-in"; }

    public static String getVersion() { return "1.0"; }

    public static boolean getOnlineMode() { return false; }

    /**
     * Always empty here, while Bukkit lists the players who are online.
     */
    public static Collection<?> getOnlinePlayers() { return List.of(); }
}
