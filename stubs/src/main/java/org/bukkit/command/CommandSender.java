// Bukkit API stand-in.
package org.bukkit.command;

import org.bukkit.Bukkit;

public record CommandSender(boolean isOp) {

    /**
     * Goes to the server log here; Bukkit messages the sender.
     */
    public void sendMessage(String message) { Bukkit.getServer().getLogger().info(message); }
}
