/*
 * Stores bell locations in bells.txt inside the plugin's data folder, one per line as world name,
 * x, y and z separated by single spaces. getLocations parses the file back and gives an empty list
 * when the file does not exist. saveLocations overwrites the whole file with the given list, and
 * I/O failures on either side are rethrown as RuntimeException.
 */
package net.brivara.realbells.io.datasource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.brivara.realbells.RealBells;

import org.bukkit.Location;

public class FlatFileSource implements Datasource {

    private final RealBells main;
    private final Path path;

    public FlatFileSource(RealBells main) {
        this.main = main;
        this.path = main.getDataFolder().toPath().resolve("bells.txt");
    }

    @Override
    public List<Location> getLocations() {
        List<Location> locations = new ArrayList<>();
        try {
            for(String line : Files.exists(path) ? Files.readAllLines(path) : List.<String>of()) {
                String[] parts = line.split(" ");
                // For example "world 1.0 64.0 1.0" gives x 1, y 64 and z 1 in the world named
                // world, and a line with fewer than four fields throws.
                locations.add(new Location(main.getServer().getWorld(parts[0]), Double.parseDouble(parts[1]),
                        Double.parseDouble(parts[2]), Double.parseDouble(parts[3])));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return locations;
    }

    @Override
    public void saveLocations(List<Location> locationList) {
        List<String> lines = new ArrayList<>();
        for(Location location : locationList)
            lines.add(location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        try {
            Files.write(path, lines);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
