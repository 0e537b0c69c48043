/*
 * Builds the single Service over a flat-file datasource; constructing it loads the stored bell
 * locations and schedules the first hourly chime.
 */
package net.brivara.realbells.io;

import net.brivara.realbells.RealBells;
import net.brivara.realbells.io.datasource.FlatFileSource;

public class Manager {
    private final RealBells main;
    private final Service service;

    public Manager(RealBells main) {
        this.main = main;
        this.service = new Service(new FlatFileSource(main), main);
    }

    public Service getService() {
        return service;
    }
}
