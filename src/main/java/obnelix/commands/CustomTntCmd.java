/*
 * Handles the tntc command. With no arguments it prints usage. Otherwise the first argument picks
 * a sub-command that either parses the remaining arguments by position and starts a repeating task
 * through RunnableTnt, RunnableTntEclair or RunnableTntDyna, or works on the tasks those classes
 * keep in their static runnableTntMap registries. list, clear and stop reach those tasks only
 * through the three maps, and they stop a task by setting its stop flag. Numbers are parsed with
 * no checks, so a missing or non-numeric argument ends the call with an exception.
 */
package obnelix.commands;

import obnelix.RunnableTnt;
import obnelix.RunnableTntDyna;
import obnelix.RunnableTntEclair;
import obnelix.listener.Dyna;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class CustomTntCmd implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // An empty argument list is the only case that prints help; returning true keeps Bukkit
        // from also printing the plugin.yml usage.
        if (args.length == 0) {

            String cmd = "tntc" ;

            sender.sendMessage("§7/§6" + cmd + " §etnt §6<target> <count> <eclair> <power> <delais> <intervale>");
            sender.sendMessage("§7/§6" + cmd + " §etntrain §6<target> <count> <X> <Y> <Z> <rdm_spawn> <eclair> <radius_rdm> <power> <delais> <intervale>");
            sender.sendMessage("§7/§6" + cmd + " §etntrainEclair §6<target> <count> <X> <Y> <Z> <rdm_spawn> <eclair> <radius_rdm> <power> <delais> <intervale>");

            sender.sendMessage("§7/§6" + cmd + " §eidyna §6<target> <count> <intervale> <delais> <hauteur_add>");

            sender.sendMessage("§7/§6" + cmd + " §elist");
            sender.sendMessage("§7/§6" + cmd + " §edyna");
            sender.sendMessage("§7/§6" + cmd + " §eclear");
            sender.sendMessage("§7/§6" + cmd + " §estop <processID>");
            sender.sendMessage("§7--------------------------------------------");
            sender.sendMessage("§3Crédit: §e@ExampleMaker §7(TIKTOK)");
            sender.sendMessage("§7--------------------------------------------");

           return true;
        }

        // args[0] is read only after the empty check above, so it always exists here.
        String option = args[0];

        // idyna and dyna are matched ignoring case before the switch, but the switch cases below
        // match exactly, so List or Stop reach the final return true and do nothing.
        if (option.equalsIgnoreCase("idyna")) {
            // Layout: args[1] player name, args[2] count, args[3] intervale, args[4] delais,
            // args[5] hauteur as a double. An offline or unknown name gives null, and returning
            // false makes Bukkit show the usage.
            Player target_IdynaCmd = Bukkit.getPlayer(args[1]);

            if (target_IdynaCmd == null) return false;

            int count_IdynaCmd = Integer.parseInt(args[2]);
            int intervale_dyna  = Integer.parseInt(args[3]);
            int delais_dyna = Integer.parseInt(args[4]);
            double hauteur_dyna = Double.parseDouble(args[5]);
            // The location argument is passed as null, unlike the rain commands.
            RunnableTntDyna.startRepeatingTask(count_IdynaCmd, target_IdynaCmd, null , intervale_dyna, delais_dyna, hauteur_dyna);
            return true;
        }

        if (option.equalsIgnoreCase("dyna")){
            // Sets the shared static Dyna.checkMiniTNT to 2 for later readers; nothing here resets
            // it.
            Dyna.checkMiniTNT = 2;
            for (Player p : Bukkit.getOnlinePlayers()){

                // Each online player launches one egg, whose velocity is then replaced with a slow
                // upward push of 0.1 on Y and no horizontal motion, overriding the launch
                // direction.
                Egg egg = p.launchProjectile(Egg.class);
                egg.setVelocity(new Vector(0,0.1,0));
            }

            return true;
        }

        switch (option) {

            case "list":
                // IDs from the three registries are printed as one list, with no mark showing
                // which class each belongs to.
                RunnableTnt.runnableTntMap.forEach((s, runnableTnt) -> sender.sendMessage("§7-> " + s));
                RunnableTntEclair.runnableTntMap.forEach((s, runnableTnt) -> sender.sendMessage("§7-> " + s));
                RunnableTntDyna.runnableTntMap.forEach((s, runnableTnt) -> sender.sendMessage("§7-> " + s));
                break;

            case "clear":
                // clear only flags every registered task to stop and does not remove map entries
                // here; args[1], when present, is only echoed in the message.
                RunnableTnt.runnableTntMap.forEach((s, runnableTnt) -> runnableTnt.setStop(true));
                RunnableTntEclair.runnableTntMap.forEach((s, runnableTnt) -> runnableTnt.setStop(true));
                RunnableTntDyna.runnableTntMap.forEach((s, runnableTnt) -> runnableTnt.setStop(true));
                sender.sendMessage("§2Vous avez clear tout les process" + (args.length > 1 ? ": §e" + args[1] : ""));
                break;

            case "stop":
                // args[1] must be one of the process IDs shown by list.
                if (args.length < 2) return false;
                // The same ID is looked up in all three maps and every match is stopped, so if two
                // classes share an ID, both tasks end.
                RunnableTnt runnableTnt = RunnableTnt.runnableTntMap.get(args[1]);
                RunnableTntEclair runnableTntEclair = RunnableTntEclair.runnableTntMap.get(args[1]);
                RunnableTntDyna runnableTntDyna = RunnableTntDyna.runnableTntMap.get(args[1]);

                // The sender is told, and false is returned, only when no map knows the ID; false
                // also makes Bukkit print the usage.
                if (runnableTnt == null && runnableTntEclair == null && runnableTntDyna == null) {
                    sender.sendMessage("§cle process: §e" + args[1] + " §cn'es pas crée !");
                    return false;
                }

                if (runnableTnt != null) runnableTnt.setStop(true);
                if (runnableTntEclair != null) runnableTntEclair.setStop(true);
                if (runnableTntDyna != null) runnableTntDyna.setStop(true);
                sender.sendMessage("§2Vous avez stop le process: §e" + args[1]);
                break;

            case "tnt":
                // Starts one RunnableTnt task per online player, each with the same settings; with
                // nobody online, nothing starts.
                for (Player target_TntBasic : Bukkit.getOnlinePlayers()){

                    if (target_TntBasic == null) return false;

                    // Layout: args[1] count, args[2] storm flag, args[3] power, args[4] delais,
                    // args[5] intervale. Boolean.parseBoolean gives true only for "true" in any
                    // case. Example: tnt 10 true 4 20 5 starts count 10 and power 4.0 for each
                    // player.
                    int count_TntBasic = Integer.parseInt(args[1]);
                    boolean storm_TntBasic = Boolean.parseBoolean(args[2]);
                    double power_TntBasic = Double.parseDouble(args[3]);
                    int delais_TntBasic = Integer.parseInt(args[4]);
                    int intervaletntSpawn_TntBasic = Integer.parseInt(args[5]);
                    // Fixed values: first argument 1, no location, primed TNT, empty string,
                    // random radius off, radius 0, and a final flag of false, which tntrain sets
                    // to true.
                    RunnableTnt.startRepeatingTask(1,count_TntBasic,target_TntBasic,null, EntityType.PRIMED_TNT,"",false,storm_TntBasic,0,power_TntBasic,delais_TntBasic,intervaletntSpawn_TntBasic,false);

                }
                break;
            case "tntcustom":
                // Layout: args[1] player, args[2] count, args[3] random-radius flag, args[4] storm
                // flag, args[5] radius, args[6] power, args[7] delais, args[8] intervale.
                Player target = Bukkit.getPlayer(args[1]);

                if (target == null) return false;

                int count = Integer.parseInt(args[2]);
                boolean rdmradius = Boolean.parseBoolean(args[3]);

                boolean storm = Boolean.parseBoolean(args[4]);
                int radiusRdm = Integer.parseInt(args[5]);
                double power = Double.parseDouble(args[6]);
                int delais = Integer.parseInt(args[7]);
                int intervaleCustomSpawn = Integer.parseInt(args[8]);
                RunnableTnt.startRepeatingTask(1,count,target,null,EntityType.PRIMED_TNT,"",rdmradius,storm,radiusRdm,power,delais,intervaleCustomSpawn,false);


                break;

            case "tntrain":

                // Runs for every online player, and x, y and z are absolute coordinates placed in
                // each player's own world, so players in different worlds get the same numbers in
                // different worlds.
                for (Player target_TntRain : Bukkit.getOnlinePlayers()){
                    if (target_TntRain == null) return false;

                    // Layout: args[1] count, args[2] to args[4] x y z, args[5] random radius,
                    // args[6] storm, args[7] radius, args[8] power, args[9] delais, args[10]
                    // intervale.
                    int count_TntRain = Integer.parseInt(args[1]);
                    double x_TntRain = Double.parseDouble(args[2]);
                    double y_TntRain = Double.parseDouble(args[3]);
                    double z_TntRain = Double.parseDouble(args[4]);
                    boolean rdmRadius_TntRain = Boolean.parseBoolean(args[5]);
                    boolean storm_TntRain = Boolean.parseBoolean(args[6]);
                    int radiusRdm_TntRain = Integer.parseInt(args[7]);
                    double power_TntRain = Double.parseDouble(args[8]);
                    int delais_TntRain = Integer.parseInt(args[9]);
                    int intervaleSpawn_TntRain = Integer.parseInt(args[10]);

                    Location location_TntRain = new Location(target_TntRain.getLocation().getWorld(), x_TntRain, y_TntRain, z_TntRain);
                    // Unlike tnt, a location is supplied and the final flag is true.
                    RunnableTnt.startRepeatingTask(1, count_TntRain, target_TntRain, location_TntRain,EntityType.PRIMED_TNT,"",rdmRadius_TntRain,storm_TntRain,radiusRdm_TntRain,power_TntRain,delais_TntRain,intervaleSpawn_TntRain,true);
                    }

                break;

            case "tntrainEclair":

                // Only the named player gets a task here, and every field sits one place right of
                // tntrain because args[1] holds the player name.
                Player targeteclair = Bukkit.getPlayer(args[1]);

                if (targeteclair == null) return false;

                int countEclair = Integer.parseInt(args[2]);
                double xEclair = Double.parseDouble(args[3]);
                double yEclair = Double.parseDouble(args[4]);
                double zEclair = Double.parseDouble(args[5]);
                boolean rdmRadiusEclair = Boolean.parseBoolean(args[6]);
                boolean stormEclair = Boolean.parseBoolean(args[7]);
                int radiusRdmEclair = Integer.parseInt(args[8]);
                double powerEclair = Double.parseDouble(args[9]);
                int delaisEclair = Integer.parseInt(args[10]);
                int intervaleSpawneclaire = Integer.parseInt(args[11]);

                // The coordinates are placed in the target's current world.
                Location location = new Location(targeteclair.getLocation().getWorld(), xEclair, yEclair, zEclair);
                // Goes to RunnableTntEclair, whose call has no trailing flag.
                RunnableTntEclair.startRepeatingTask(1, countEclair, targeteclair, location,EntityType.PRIMED_TNT,"",rdmRadiusEclair, stormEclair,radiusRdmEclair,powerEclair,delaisEclair,intervaleSpawneclaire);

                break;
        }





        // Reached by every switch case that breaks and by any unmatched option, which does nothing
        // and still reports success.
        return true;
    }

}
