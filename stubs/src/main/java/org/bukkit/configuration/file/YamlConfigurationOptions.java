// Bukkit API stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    String header = "";

    public YamlConfigurationOptions header(String header) { this.header = header; return this; }

    /**
     * The flag is ignored here, while Bukkit stores it.
     */
    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) { return this; }
}
