/*
 * Handles the ttitle command. It shows the named online player a title made of every word after
 * his name, with an empty subtitle, fading in over 10 ticks, staying 70 and fading out over 20.
 * Too few arguments give the usage block, and an unknown name gives an error.
 */
package obnelix.commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TitleCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // At least one word of text is required, so "ttitle Steve" only prints the usage. Words
        // are joined with single spaces, so repeated spaces in the typed line are not kept.
        if (args.length < 2) {

            String cmd = "ttitle" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <texte...>");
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

        // Every argument after the target makes up the title.
        target.sendTitle(String.join(" ", Arrays.copyOfRange(args, 1, args.length)), "", 10, 70, 20);
        return true;
    }
}
