// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.Reader;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {

    public PluginDescriptionFile(Reader reader) { values = new Yaml().load(reader); }

    public String getVersion() { return getString("version"); }
}
