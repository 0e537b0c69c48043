// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {

    private final PluginDescriptionFile description = Bukkit.getServer().description;
    private final File dataFolder = new File(Bukkit.getServer().folder, description.getString("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;
    private boolean enabled;

    public void onEnable() {}

    public void onDisable() {}

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Runs the hook on every call, while Bukkit runs it only when the state changes.
        if(enabled)
            onEnable();
        else
            onDisable();
    }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if(!configFile.exists())
                Files.copy(in, configFile.toPath());
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        if(config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

    public Command getCommand(String name) {
        String usage = description.getString("commands." + name + ".usage");
        // A command without a usage line gives null here, while Bukkit needs only the command
        // declared.
        return usage == null ? null : commands.computeIfAbsent(name, key -> new Command(usage));
    }

    public PluginDescriptionFile getDescription() { return description; }

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return Bukkit.getServer().getLogger(); }

    public File getDataFolder() { return dataFolder; }

    public boolean isEnabled() { return enabled; }
}
