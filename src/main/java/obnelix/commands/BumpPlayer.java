/*
 * Handles the bump command. It takes a target name and a power, and sets that online player's
 * velocity to his facing direction scaled by the power. Otherwise it answers the sender with a
 * usage block or an error. Every path returns true, so Bukkit never adds the command's own usage
 * line.
 */
package obnelix.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BumpPlayer implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Fewer than two arguments shows the usage block; arguments after the power are ignored.
        if (args.length < 2) {

            String cmd = "bump" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <power>");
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

        // getDirection is a unit vector, so power 2 with yaw and pitch 0 gives velocity 0,0,2; a
        // negative power pushes the player backwards.
        try {
            // The player is pushed along the way he faces, pitch included.
            target.setVelocity(target.getLocation().getDirection().multiply(Double.parseDouble(args[1])));
        } catch (NumberFormatException e) {
            sender.sendMessage("§cLa puissance doit être un nombre.");
        }
        return true;
    }
}
