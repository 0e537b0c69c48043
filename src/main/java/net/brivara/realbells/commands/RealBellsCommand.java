/*
 * Op-only executor for the realbells command: the subcommand test rings every stored bell once for
 * the current hour, and reload rereads the config into Settings.
 */
package net.brivara.realbells.commands;

import net.brivara.realbells.RealBells;
import net.brivara.realbells.io.Service;
import net.brivara.realbells.util.Settings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RealBellsCommand implements CommandExecutor {

    private final Service service;
    private final RealBells main;

    public RealBellsCommand(RealBells main) {
        this.main = main;
        this.service = main.getService();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!sender.isOp()) {
            sender.sendMessage("No permissions.");
            return true;
        }

        // Returning false makes Bukkit reply with the command's usage text, which covers a missing
        // argument, extra arguments and unknown subcommands.
        if(args.length != 1)
            return false;
        if (args[0].equals("test"))
            test(sender);
        else if(args[0].equals("reload"))
            reload(sender);
        else
            return false;
        return true;
    }

    private void reload(CommandSender sender) {
        main.reloadConfig();
        Settings.loadSettings(main);
        sender.sendMessage("[RealBells] Configuration reloaded!");
    }

    private void test(CommandSender sender) {
        if(service.getBellLocations().size() > 0) {
            // A zero delay with startNext false schedules one chime sequence on the next tick and
            // starts no further hourly timer.
            service.startTimerAfterTicks(0, false);
            sender.sendMessage("Ding dong!");
        }else{
            sender.sendMessage("No bells found.");
        }
    }
}
