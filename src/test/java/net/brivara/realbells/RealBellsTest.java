/*
 * Runs the plugin end to end on the stub server in a temporary folder. start builds a Server that
 * enables the plugin, waits for pooled work and reloads Settings. run feeds console lines, and
 * count advances ticks and tallies the captured log messages.
 */
package net.brivara.realbells;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;

import net.brivara.realbells.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RealBellsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Gathers the records from every start in one test, so each count is a running total.
     */
    private final List<LogRecord> log = new Vector<>();
    /**
     * Logger.getLogger gives the same named instance the stub server logs to, so the filter sees
     * both plugin messages and played sounds.
     */
    private final Logger logger = Logger.getLogger("Server");
    /**
     * Read once. The chime assertions expect one ring to give as many sounds as this value.
     */
    private final int hour = Util.getHour();
    private Server server;

    private void start(String... lines) throws Exception {
        System.setProperty("bstats.relocatecheck", "false");
        // putIfAbsent keeps a URL a test has already set, and the default names a file that
        // doesn't exist, so the update check fails.
        System.getProperties().putIfAbsent("realbells.updateUrl", "file:missing/%s");
        logger.setFilter(log::add);
        server = new Server(folder.getRoot(), getClass().getClassLoader());
        // Waits for the update check; Settings are static.
        ForkJoinPool.commonPool().awaitQuiescence(9, TimeUnit.SECONDS);
        Settings.loadSettings(RealBells.getInstance());
        run(lines);
    }

    private void run(String... lines) throws Exception {
        for(String line : lines)
            server.run(line);
    }

    private long count(long ticks, String text) {
        while(ticks-- > 0)
            server.tick();
        return log.stream().filter(record -> record.getMessage().contains(text)).count();
    }

    private Path path(String name) {
        return folder.getRoot().toPath().resolve(name);
    }

    @Test
    public void startChecksConfigAndUpdates() throws Exception {
        start();
        // writeString returns the path, so later starts read version 1.0 from this file URL.
        System.setProperty("realbells.updateUrl", Files.writeString(path("api"), "1.0").toUri().toString());
        start();
        // Only the third start sees 1.1 and an old config version, so each warning is counted
        // once.
        Files.writeString(path("api"), "1.1");
        Files.writeString(path("RealBells/config.yml"), "version: '0.9'");
        start();
        assertTrue(Files.exists(path("bStats")));
        assertEquals(1, count(0, "Unable to check for updates"));
        assertEquals(1, count(0, "The plugin is outdated!"));
        assertEquals(1, count(0, "Your config is outdated!"));
    }

    @Test
    public void commandChimesReloadsAndRefuses() throws Exception {
        start("place world 1 64 1", "place nether 1 64 1", "realbells test", "realbells", "realbells a b");
        // Keeps the count clear of the hourly chime.
        Settings.delayBetweenChimesInTicks = 1;
        assertEquals(hour, count(hour + 1, "world at 1.0 64.0 1.0, volume 1.0, pitch 1.0"));
        assertEquals(0, count(0, "nether"));
        Files.writeString(path("RealBells/config.yml"), "delayBetweenChimesInTicks: 5\nenabledWorlds: [nether]\nsound: {volume: 0.5, pitch: 2.0}");
        // ring prints the usage instead of chiming, and the usage count of three below relies on
        // that.
        run("realbells reload", "realbells test", "realbells ring");
        assertEquals(hour, count(5 * hour - 3, "nether at 1.0 64.0 1.0, volume 0.5, pitch 2.0"));
        RealBells.getInstance().getCommand("realbells").execute(new CommandSender(false), "realbells", new String[] {"test"});
        assertEquals(1, count(0, "No permissions."));
        assertEquals(3, count(0, "/realbells test|reload"));
        assertEquals(2, count(0, "Ding dong!"));
        assertEquals(1, count(0, "Configuration reloaded!"));
    }

    @Test
    public void bellsAreKeptAndChimeEachHourWhileTheyStand() throws Exception {
        start("place world 1 64 1", "break world 1 64 1", "realbells test", "place world 1 64 1", "stop");
        assertEquals(List.of("world 1.0 64.0 1.0"), Files.readAllLines(path("RealBells/bells.txt")));
        start();
        Settings.delayBetweenChimesInTicks = 1;
        // Covers the rest of the hour, 20 more ticks and one tick per chime. The second count
        // repeats that span, so the total doubles.
        long ticks = Util.getTicksUntilNextHour() + 20 + hour;
        assertEquals(hour, count(ticks, "BLOCK_BELL_USE"));
        assertEquals(2 * hour, count(ticks, "BLOCK_BELL_USE"));
        run("stop");
        assertEquals(List.of(), Files.readAllLines(path("RealBells/bells.txt")));
        assertEquals(1, count(0, "No bells found."));
    }
}
