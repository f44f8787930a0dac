// Stand-in for a Bukkit server, written from the plug-in's calls: one world, online players, a console,
// a plug-in loaded from its jar, ticks, and every effect printed as one line on standard output.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    /** Every line printed since the start, in order. */
    public final List<String> printed = new ArrayList<>();
    final List<World> worlds = List.of(new World("world"));
    final List<Player> players = new ArrayList<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File root;
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            log("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** root holds the plugins/ folder. */
    public Server(File root) {
        this.root = root;
        Bukkit.server = this;
    }

    /** Starts the host with the plug-in jar named first, then reads console lines and ticks 20 times a second. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            while (in.ready()) {
                String line = in.readLine();
                if (line.equals("stop")) {
                    server.plugins.forEach(JavaPlugin::onDisable);
                    return;
                }
                try {
                    server.console(line);
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
            }
            server.tick(1);
            Thread.sleep(50);
        }
    }

    /** Loads a plug-in from its jar (or classes folder) and enables it. */
    public void load(File jar) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(jar, new File(root, "plugins"));
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** One console line: join, place, setblock, summon, or else a command. */
    public void console(String line) {
        String[] a = line.split(" ");
        World world = worlds.get(0);
        switch (a[0]) {
            case "join" -> {
                Player player = new Player(a[1], new Location(world, 0, 64, 0));
                players.add(player);
                log("join " + player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "place" -> {
                Block block = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                block.setType(Material.valueOf(a[5]));
                pluginManager.callEvent(new BlockPlaceEvent(block, Bukkit.getPlayer(a[1])));
            }
            case "setblock" -> world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]))
                    .setType(Material.valueOf(a[4]));
            case "summon" -> world.spawnEntity(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                    Double.parseDouble(a[4])), EntityType.valueOf(a[1]));
            default -> dispatch(console, line);
        }
    }

    /** Entities first, then the scheduled tasks, once a tick. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            worlds.forEach(World::tick);
            scheduler.tick();
        }
    }

    boolean dispatch(CommandSender sender, String line) {
        log(sender.getName() + "> " + line);
        String[] parts = line.split(" ");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(parts[0]);
            if (command == null) continue;
            try {
                return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            } catch (RuntimeException e) {
                e.printStackTrace();
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                return false;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void log(String line) {
        System.out.println(line);
        printed.add(line);
    }
}
