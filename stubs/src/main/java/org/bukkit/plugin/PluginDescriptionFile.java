// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {

    /**
     * No check for required fields, unlike Bukkit.
     */
    public PluginDescriptionFile(InputStream stream) { values = new Yaml().load(stream); }

    public String getVersion() { return getString("version"); }
}
