// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try(Reader reader = new FileReader(file)) {
            config.values = new Yaml().load(reader);
        } catch(IOException e) {
            // No file: empty.
        }
        return config;
    }

    // Defaults are always copied.
    public void addDefault(String path, Object value) {
        if(values == null)
            values = new LinkedHashMap<>();
        // The path stays one key, while Bukkit splits it on dots into nested sections.
        values.putIfAbsent(path, value);
    }

    public YamlConfigurationOptions options() { return options; }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), options.header.replaceAll("(?m)^", "# ") + "\n" + new Yaml().dump(values));
    }
}
