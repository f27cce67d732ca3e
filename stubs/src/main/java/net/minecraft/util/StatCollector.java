// Stand-in for Minecraft 1.7.10's StatCollector: translates from the en_US.lang files of the loaded mods.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import cpw.mods.fml.common.Loader;

public class StatCollector {
    public static String func_74838_a(String key) {
        // Lang files are reread on each call; the game uses a table loaded once.
        for(String domain : Loader.loadedMods()) {
            try(InputStream in = StatCollector.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang")) {
                if(in == null) {
                    continue;
                }
                Properties lang = new Properties();
                lang.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
                if(lang.containsKey(key)) {
                    return lang.getProperty(key);
                }
            } catch(IOException e) {
                throw new RuntimeException(e);
            }
        }
        return key;
    }
}
