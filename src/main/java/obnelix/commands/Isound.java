/*
 * Handles the isound command. It parses its first argument as a Sound constant name and stores it
 * in the static PlayerJoin.sound field, where the listener reads it, then echoes the stored value
 * back to the sender.
 */
package obnelix.commands;

import obnelix.listener.PlayerJoin;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sets the sound that PlayerJoin plays to a player at each stone he places.
 */
public class Isound implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Without a sound name only the usage block is shown and the current sound stays as it is.
        if (args.length < 1) {

            String cmd = "isound" ;

            sender.sendMessage("§7/§6" + cmd + " §6<SOUND>");
            sender.sendMessage("§7--------------------------------------------");
            sender.sendMessage("§3Crédit: §e@ExampleMaker §7(TIKTOK)");
            sender.sendMessage("§7--------------------------------------------");


            return true;
        }

        try {
            // valueOf is case-sensitive and needs the exact constant name, such as
            // BLOCK_NOTE_BLOCK_PLING. A wrong name throws IllegalArgumentException before the
            // assignment, so the previous sound stays in place. The field is static, so the last
            // successful call applies to every player.
            PlayerJoin.sound = Sound.valueOf(args[0]);
        } catch (IllegalArgumentException e) {
            sender.sendMessage("§cLe son spécifié n'existe pas.");
            return true;
        }

        sender.sendMessage("§2Son défini: §e" + PlayerJoin.sound);
        return true;
    }
}
