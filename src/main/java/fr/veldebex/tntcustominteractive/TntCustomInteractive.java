/*
 * Bukkit plugin entry point that publishes itself through a static instance and, 100 ticks after
 * enabling, creates the shared ConfigCustom, makes the data folder, registers three event
 * listeners and binds eight command executors. Other classes reach settings through
 * getInstance().getConfigCustom(), so they must not run before that delayed task has finished.
 */
package fr.veldebex.tntcustominteractive;

import obnelix.commands.BumpPlayer;
import obnelix.commands.CustomForceCommand;
import obnelix.commands.CustomTntCmd;
import obnelix.commands.Isound;
import obnelix.commands.JumpPlayer;
import obnelix.commands.JumpRPlayer;
import obnelix.commands.TitleCommand;
import obnelix.commands.TntCmd;
import obnelix.data.ConfigCustom;
import obnelix.listener.Dyna;
import obnelix.listener.ExplotionListener;
import obnelix.listener.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class TntCustomInteractive extends JavaPlugin {
    /**
     * Nothing in this class assigns it after declaration, so isKillEntity() reports false.
     */
    private boolean isKillEntity = false;
    private static TntCustomInteractive instance;

    private ConfigCustom configCustom;
    @Override
    public void onEnable() {
        // Set first, outside the delayed task, so getInstance() already works while the 100-tick
        // wait is running.
        instance = this;

        // The 100L delay is in server ticks (about five seconds at the normal 20 ticks per
        // second); commands typed before it elapses have no executor bound yet.
        Bukkit.getScheduler().runTaskLater(this, () -> {
            this.configCustom = new ConfigCustom();
            // onInit runs before the listeners and commands are registered, so every handler sees
            // a filled configuration.
            configCustom.onInit();

            this.getDataFolder().mkdirs();
            getServer().getPluginManager().registerEvents(new ExplotionListener(), this);
            getServer().getPluginManager().registerEvents(new Dyna(), this);
            getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
            // Each name passed to getCommand must be declared in the plugin descriptor for an
            // executor to be attached to it.
            this.getCommand("bump").setExecutor(new BumpPlayer());
            this.getCommand("jump").setExecutor(new JumpPlayer());
            this.getCommand("tntc").setExecutor(new CustomTntCmd());
            this.getCommand("ttitle").setExecutor(new TitleCommand());
            this.getCommand("customcmd").setExecutor(new CustomForceCommand());
            this.getCommand("spawntnt").setExecutor(new TntCmd());
            this.getCommand("JumpRPlayer").setExecutor(new JumpRPlayer());
            this.getCommand("isound").setExecutor(new Isound());
        }, 100L);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Returns null until the delayed setup task in onEnable has run.
     */
    public ConfigCustom getConfigCustom() {
        return configCustom;
    }

    public static TntCustomInteractive getInstance() {
        return instance;
    }

    public boolean isKillEntity() {
        return isKillEntity;
    }
}
