/*
 * Handles the spawntnt command: it spawns one primed TNT at the named player's location and sets
 * its fuse in ticks. The power is not applied here. It travels only as a scoreboard tag on the
 * spawned entity, to be read when the TNT explodes.
 */
package obnelix.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;

public class TntCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Three arguments are needed: target, power and fuse delay.
        if (args.length < 3) {

            String cmd = "spawntnt" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <power> <delais>");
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
            // Both numbers are parsed before the entity is spawned, so a bad value such as
            // "bientot" spawns nothing and only prints the error.
            double power = Double.parseDouble(args[1]);
            // The delay must be a whole tick count, so "20.5" is rejected, while the power accepts
            // decimals.
            int delais = Integer.parseInt(args[2]);
            TNTPrimed primed = (TNTPrimed) target.getWorld().spawnEntity(target.getLocation(), EntityType.PRIMED_TNT);
            // ExplotionListener reads this tag to set the blast radius, e.g. "POWER:4.0".
            primed.getScoreboardTags().add("POWER:" + power);
            // A fuse of 20 sets off the explosion 20 ticks later: the tests see nothing after 19
            // ticks and the blast on the next one.
            primed.setFuseTicks(delais);
        } catch (NumberFormatException e) {
            sender.sendMessage("§cLa puissance et le délais doivent être des nombres.");
        }
        return true;
    }
}
