/*
 * Handles the jump command. It replaces the named online player's velocity with a purely vertical
 * one of the given size, so any horizontal motion he had is dropped. Usage and error messages go
 * back to the sender, and every path returns true.
 */
package obnelix.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class JumpPlayer implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The target and the vertical speed are both required.
        if (args.length < 2) {

            String cmd = "jump" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <velocityY>");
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
            // For example, "jump Steve 2.5" gives velocity 0,2.5,0, and a negative value pushes
            // the player downward.
            target.setVelocity(new Vector(0, Double.parseDouble(args[1]), 0));
        } catch (NumberFormatException e) {
            sender.sendMessage("§cLa valeur de vélocité Y doit être un nombre.");
        }
        return true;
    }
}
