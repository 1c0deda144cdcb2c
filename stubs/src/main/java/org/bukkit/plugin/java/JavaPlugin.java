// Stand-in for Bukkit's base class of a plugin.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

    public void onEnable() {
    }
}
