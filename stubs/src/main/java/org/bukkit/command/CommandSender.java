// Stand-in for the Bukkit API, written from the plug-in's calls: who typed a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
