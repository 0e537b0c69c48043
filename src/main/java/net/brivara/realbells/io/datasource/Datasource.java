/*
 * Loads and stores bell locations; Service keeps and changes the loaded list.
 */
package net.brivara.realbells.io.datasource;

import java.util.List;

import org.bukkit.Location;

public interface Datasource {

    List<Location> getLocations();
    void saveLocations(List<Location> locationList);
}
