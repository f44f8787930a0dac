package obnelix.commands;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * The repetitions total lives on the executor instance, so every run of /JumpRPlayer shares it;
 * each task counts its own jumps.
 */
public class JumpRPlayer implements CommandExecutor {

    private int repetitions = 0;
    private int puissance = 100;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (args.length < 2) {

            String cmd = "jump" ;

            sender.sendMessage("§7/§6" + cmd + " §6<target> <repetition>");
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
            // Adds to any total left by a task that is still running. Example: /JumpRPlayer p 5
            // then /JumpRPlayer p 3 before the first ends gives 8 for the second task.
            repetitions = repetitions+ Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.sendMessage("§cLa valeur de vélocité Y doit être un nombre.");
            return true;
        }

        // Captured at start, so later commands do not change this task's limit.
        int finalRepetitions = repetitions;
        new BukkitRunnable() {
            private int count = 0;

            @Override
            public void run() {
                // Ending on either branch resets the shared repetitions to 0 for all tasks.
                if (!target.isOnline()) {
                    cancel();
                    count = 0;
                    repetitions = 0;
                    return;
                }

                if (count >= finalRepetitions) {
                    cancel();
                    count = 0;
                    repetitions = 0;
                    return;
                }

                // Upward velocity of 100 is applied on every run until the limit is reached.
                target.setVelocity(new Vector(0, puissance, 0));

                count++;
            }
        }.runTaskTimer(TntCustomInteractive.getInstance(), 0L, 0L);

        return true;
    }
}
