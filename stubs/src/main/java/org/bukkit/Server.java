// Minecraft server stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class Server implements BukkitScheduler {

    public final File folder;
    public final PluginDescriptionFile description;
    public final Map<Location, Material> blocks = new HashMap<>();
    private final JavaPlugin plugin;
    private final Logger logger = Logger.getLogger("Server");
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public Server(File folder, ClassLoader loader) throws Exception {
        Bukkit.server = this;
        this.folder = folder;
        description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.setEnabled(true);
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {new File(args[0]).toURI().toURL()};
        Server server = new Server(new File("plugins"), new URLClassLoader(jar, Server.class.getClassLoader()));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while(server.plugin.isEnabled()) {
            Thread.sleep(50);
            server.tick();
            if(console.ready())
                server.run(console.readLine());
        }
        System.exit(0);
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        if(line.equals("stop"))
            plugin.setEnabled(false);
        else if(words[0].matches("place|break")) {
            Block block = new Location(getWorld(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4])).getBlock();
            if(words[0].equals("place"))
                block.setType(Material.BELL);
            fire(words[0].equals("place") ? new BlockPlaceEvent(block) : new BlockBreakEvent(block));
            if(words[0].equals("break"))
                block.setType(Material.AIR);
        } else if(plugin.getCommand(words[0]) != null)
            plugin.getCommand(words[0]).execute(new CommandSender(true), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void fire(Object event) throws Exception {
        for(Listener listener : listeners)
            for(Method method : listener.getClass().getMethods())
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                    method.invoke(listener, event);
    }

    public void tick() {
        tick++;
        new LinkedHashMap<>(tasks).forEach((task, due) -> {
            if(due <= tick && tasks.remove(task) != null)
                task.run();
        });
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Runnable task = new Runnable() {
            public void run() {
                if(period > 0)
                    tasks.put(this, tick + period);
                runnable.run();
            }
        };
        tasks.put(task, tick + delay);
        return () -> tasks.remove(task);
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
        // Returns the task's hash code, not a scheduler task id as Bukkit does.
        return runTaskTimer(plugin, runnable, delay, 0).hashCode();
    }

    public BukkitTask runTask(Plugin plugin, Runnable runnable) { return runTaskTimer(plugin, runnable, 0, 0); }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        Future<?> future = ForkJoinPool.commonPool().submit(runnable);
        return () -> future.cancel(false);
    }

    /**
     * The plugin argument is ignored, while Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public Server getPluginManager() { return this; }

    public BukkitScheduler getScheduler() { return this; }

    /**
     * Any name gives a world here, while Bukkit gives null for a world that isn't loaded.
     */
    public World getWorld(String name) { return new World(name); }

    public Logger getLogger() { return logger; }
}
