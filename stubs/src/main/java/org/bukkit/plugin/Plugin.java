// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

/**
 * Has far fewer methods than Bukkit's Plugin.
 */
public interface Plugin {

    Logger getLogger();
    PluginDescriptionFile getDescription();
    File getDataFolder();
    boolean isEnabled();
}
