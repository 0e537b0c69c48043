/*
 * Bukkit plugin entry point: on enable it writes the default config, warns on a version mismatch,
 * starts metrics, builds the Manager that loads bells and schedules chimes, then registers the
 * block listener and command; on disable it saves bell locations.
 */
package net.brivara.realbells;

import java.util.logging.Level;

import net.brivara.realbells.commands.RealBellsCommand;
import net.brivara.realbells.events.Blocks;
import net.brivara.realbells.io.Manager;
import net.brivara.realbells.io.Service;
import net.brivara.realbells.util.Util;

import org.bstats.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

public class RealBells extends JavaPlugin {

    private Manager manager;
    private static RealBells instance;

    public static RealBells getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        checkVersion(getDescription().getVersion());
        new Metrics(this, Util.B_STATS_ID);
        // Settings reads this static instance in its static initializer, so it must be set before
        // Settings is first used.
        instance = this;
        // The Manager must exist before RealBellsCommand is built, because that constructor calls
        // getService.
        this.manager = new Manager(this);
        getServer().getPluginManager().registerEvents(new Blocks(this), this);

        //noinspection ConstantConditions
        getCommand("realbells").setExecutor(new RealBellsCommand(this));
    }

    @Override
    public void onDisable() {
        getService().save();
    }

    private void checkVersion(String version) {
        Util.getLatestVersion(this, (newest) -> {
            if(!newest.equals(version))
                getLogger().log(Level.SEVERE, String.format("The plugin is outdated! grab the latest version at %s", Util.getSpigotPage()));
        });

        String configVersion = getConfig().getString("version");
        if(!configVersion.equals(version))
            getLogger().log(Level.SEVERE, "Your config is outdated! Make a backup and delete it.");
    }

    public Service getService() {
        return manager.getService();
    }
}
