// Bukkit API stand-in.
package org.bukkit;

public record World(String getName) {

    /**
     * Only logs the call, while Bukkit plays the sound to nearby players.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().getLogger().info(sound + " in " + getName + " at " + location.getX() + " " + location.getY() + " "
                + location.getZ() + ", volume " + volume + ", pitch " + pitch);
    }
}
