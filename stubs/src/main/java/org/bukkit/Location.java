// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World getWorld, double getX, double getY, double getZ) {

    /**
     * Keeps exact coordinates, while Bukkit's block uses floored ones.
     */
    public Block getBlock() { return new Block(this); }
}
