/*
 * Holds the live list of bell locations from the datasource and rings them. The constructor
 * schedules a self-rescheduling task a few seconds past each full hour, and each run chimes every
 * bell in an enabled world once per hour on a 12-hour clock. Callers change the list through add
 * and remove, and save drops entries that are no longer bell blocks before writing.
 */
package net.brivara.realbells.io;

import java.util.Iterator;
import java.util.List;

import net.brivara.realbells.RealBells;
import net.brivara.realbells.io.datasource.Datasource;
import net.brivara.realbells.util.Settings;
import net.brivara.realbells.util.Util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public class Service {

    private final RealBells main;
    private final Datasource datasource;

    private final List<Location> bellLocations;

    public Service(Datasource datasource, RealBells main) {
        this.main = main;
        this.datasource = datasource;
        this.bellLocations = datasource.getLocations();

        startTimerAfterTicks(Util.getTicksUntilNextHour(), true);
    }

    public void startTimerAfterTicks(long delay, boolean startNext) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(main, () -> {
            ringBells();
            // The delay is recomputed from the clock on each run, so the next chime is again timed
            // to the next full hour.
            if(startNext) startTimerAfterTicks(Util.getTicksUntilNextHour(), startNext);
        }, delay);
    }

    private void ringBells() {
        int hour = Util.getHour();

        new BukkitRunnable() {
            int i = 0;
            @Override
            public void run() {
                Service.this.bellLocations.forEach(location -> {
                            String world = location.getWorld().getName();
                            if(Settings.enabledWorlds.contains(world))
                                location.getWorld().playSound(location, Util.BELL_SOUND, Settings.volume, Settings.pitch);
                        });

                // The hour is read once per ring, so at 3 o'clock the task runs at 0, d and 2d
                // ticks and cancels after its third chime.
                if(++i >= hour)
                    cancel();
            }
        }.runTaskTimer(main, 0, Settings.delayBetweenChimesInTicks);
    }

    public void add(Location location) {
        bellLocations.add(location);
    }

    public void remove(Location location) {
        bellLocations.remove(location);
    }

    private void removeOld() {
        Iterator<Location> iterator = bellLocations.iterator();
        while (iterator.hasNext()) {
            Location next = iterator.next();
            // Bells whose block was broken or replaced are dropped here.
            if(next.getBlock().getType() != Util.BLOCK_TYPE)
                iterator.remove();

        }
    }

    public void save() {
        removeOld();
        datasource.saveLocations(bellLocations);
    }

    public List<Location> getBellLocations() {
        return bellLocations;
    }
}
