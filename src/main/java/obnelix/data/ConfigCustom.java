/*
 * Loads config.yml from the plugin data folder, writing the bundled default first when the file is
 * missing, and keeps two values from it: a Cuboid built from the ZoneDynamite section and the
 * SoundPop flag. onInit must run before either getter, which would otherwise return null or false;
 * it returns this so creation and loading can be chained.
 */
package obnelix.data;

import fr.veldebex.tntcustominteractive.TntCustomInteractive;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigCustom {

    private Cuboid dynaZone;
    private boolean soundPop;

    public ConfigCustom onInit(){


        File folder = TntCustomInteractive.getInstance().getDataFolder();
        folder.mkdirs();

        File file = new File(folder, "config.yml");
        if (!file.exists()){
            TntCustomInteractive.getInstance().saveDefaultConfig();
        }

        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

        // A missing ZoneDynamite section gives null here, and the next line then throws; missing
        // coordinate keys read as 0.
        ConfigurationSection sectionCube = yamlConfiguration.getConfigurationSection("ZoneDynamite");
        String world = sectionCube.getString("world");
        Coordinates POS1 = coordinates(world, sectionCube.getDouble("pos1.x"), sectionCube.getDouble("pos1.y"),sectionCube.getDouble("pos1.z"));
        Coordinates POS2 = coordinates(world, sectionCube.getDouble("pos2.x"), sectionCube.getDouble("pos2.y"),sectionCube.getDouble("pos2.z"));

        dynaZone = new Cuboid(POS1.toLocation(world), POS2.toLocation(world), POS1, POS2);

        soundPop = yamlConfiguration.getBoolean("SoundPop");

        return this;

    }

    public boolean isSoundPop(){
        return soundPop;
    }

    private Coordinates coordinates(String world, double x, double y, double z) {
        return new Coordinates(world, x, y, z, 0, 0);
    }

    public Cuboid getDynaZone() {
        return dynaZone;
    }

}
