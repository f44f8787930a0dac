// Stand-in for the Bukkit API, written from the plug-in's calls: the plug-in only cancels it.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityPickupItemEvent extends Event {
}
