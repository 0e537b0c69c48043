/*
 * Static holder of the config values that the chime code reads; the static block loads them on
 * first use through RealBells.getInstance, and reload calls loadSettings again to overwrite them.
 */
package net.brivara.realbells.util;

import java.util.List;

import net.brivara.realbells.RealBells;

import org.bukkit.configuration.file.FileConfiguration;

public final class Settings {
    
    public static float volume;
    public static float pitch;
    public static int delayBetweenChimesInTicks;
    public static List<String> enabledWorlds;

    static {
        // The plugin instance must already be set here, or getConfig is called on null.
        loadSettings(RealBells.getInstance());
    }

    public static void loadSettings(RealBells main) {
        FileConfiguration config = main.getConfig();
        delayBetweenChimesInTicks = config.getInt("delayBetweenChimesInTicks");
        enabledWorlds = config.getStringList("enabledWorlds");
        volume = (float)config.getDouble("sound.volume");
        pitch = (float)config.getDouble("sound.pitch");
    }
    
    private Settings() {
    	throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
