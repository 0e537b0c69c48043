/*
 * Keeps the service's bell locations in step with the world: placing a block of Util.BLOCK_TYPE
 * adds its location, breaking one removes it, and other block types are ignored.
 */
package net.brivara.realbells.events;

import net.brivara.realbells.RealBells;
import net.brivara.realbells.util.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class Blocks implements Listener {

    private final RealBells main;

    public Blocks(RealBells main) {
        this.main = main;
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if(event.getBlock().getType() == Util.BLOCK_TYPE)
            main.getService().add(event.getBlock().getLocation());
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        // The type can still be read here because a break event fires before the block is removed.
        if(event.getBlock().getType() == Util.BLOCK_TYPE)
            main.getService().remove(event.getBlock().getLocation());
    }
}
