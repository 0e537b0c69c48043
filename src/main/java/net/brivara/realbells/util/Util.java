/*
 * Shared constants and clock helpers: getHour gives the 12-hour count used as the number of
 * chimes, getTicksUntilNextHour gives the delay to the next chime time, and getLatestVersion
 * fetches the newest published version string off the main thread.
 */
package net.brivara.realbells.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.LocalDateTime;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.plugin.java.JavaPlugin;

public class Util {

    public static final long TICKS_PER_SECOND = 20;
    public static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60;

    public static final Sound BELL_SOUND = Sound.BLOCK_BELL_USE;
    public static final Material BLOCK_TYPE = Material.BELL;

    public static final String SPIGOT_ID = "102576";
    public static final int B_STATS_ID = 15460;

    public static int getHour() {
        int hour = LocalDateTime.now().getHour();
        // For example, 0 becomes 12, 13 becomes 1, and 12 stays 12.
        if(hour > 12)
            hour -= 12;
        if(hour == 0)
            hour = 12;
        return hour;
    }

    public static void getLatestVersion(JavaPlugin plugin, Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try {
                // The system property can replace the lookup address; its %s is filled with
                // SPIGOT_ID.
                String urlString = String.format(System.getProperty("realbells.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=%s"), SPIGOT_ID);
                URL url = new URL(urlString);

                try(InputStream in = url.openStream()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    // Only the first line of the response is passed on, and the consumer runs on
                    // this async thread.
                    consumer.accept(reader.readLine());
                }
            } catch (Exception e) {
                plugin.getLogger().log(Level.SEVERE, "Unable to check for updates: " + e.getMessage());
            }
        });
    }

    // Ticks until a few seconds past the next full hour
    public static long getTicksUntilNextHour() {
        LocalDateTime time = LocalDateTime.now();
        // At 10:58:30 this gives 1*1200 + 33*20 = 1860 ticks, so it fires at 11:00:03.
        return (59 - time.getMinute()) * TICKS_PER_MINUTE + (63 - time.getSecond()) * TICKS_PER_SECOND;
    }

    public static String getSpigotPage() {
        return "https://www.spigotmc.org/resources/real-bells.102576/";
    }

}
