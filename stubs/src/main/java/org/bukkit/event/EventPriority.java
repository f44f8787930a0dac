// Stand-in for the Bukkit API, written from the plug-in's calls: handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
    NORMAL, MONITOR
}
