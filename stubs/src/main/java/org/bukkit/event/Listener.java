// Stand-in for Bukkit's type of a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
