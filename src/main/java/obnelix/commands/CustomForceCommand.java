/*
 * Handles the customcmd command, which replaces a named online player's velocity with the x, y and
 * z given as three numbers. Missing arguments get a usage block, and an unknown player or a bad
 * number gets an error message. Every path returns true.
 */
package obnelix.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CustomForceCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Four arguments are needed: the target and the three components. Any arguments beyond
        // those are ignored.
        if (args.length < 4) {

            String cmd = "customcmd" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <x> <y> <z>");
            sender.sendMessage("§7--------------------------------------------");
            sender.sendMessage("§3Crédit: §e@ExampleMaker §7(TIKTOK)");
            sender.sendMessage("§7--------------------------------------------");


            return true;
        }

        Player target = Bukkit.getPlayer(args[0]);

        if (target == null) {
            sender.sendMessage("§cLe joueur spécifié n'existe pas ou n'est pas en ligne.");
            return true;
        }

        try {
            // All three values are parsed before the Vector is built, so one bad value such as "1
            // b 3" throws before setVelocity and leaves the player's motion untouched.
            target.setVelocity(new Vector(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3])));
        } catch (NumberFormatException e) {
            sender.sendMessage("§cLes valeurs x, y et z doivent être des nombres.");
        }
        return true;
    }
}
