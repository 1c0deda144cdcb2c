/*
 * Registers the mine command listener with the server when the plugin is enabled.
 */
package me.ben.minecreation;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new MineCreation(), this);
    }

}
