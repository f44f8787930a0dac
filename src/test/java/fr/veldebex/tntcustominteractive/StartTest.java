/*
 * Checks the delayed setup. For 99 ticks after boot no config file exists and commands are not
 * bound. At tick 100 the default config is copied byte for byte, and each listed command answers
 * with its usage block.
 */
package fr.veldebex.tntcustominteractive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends HostTest {
    /**
     * Left empty so the test boots the host itself and can watch the ticks before setup.
     */
    @Override
    void start() {
    }

    @Test
    void setupWritesTheDefaultConfigAndBindsTheCommandsAfter100Ticks() throws Exception {
        server = boot(dir);
        File config = new File(dir, "plugins/TntCustomInteractive/config.yml");
        server.tick(99);
        assertFalse(config.exists());
        // Before setup, jump prints no credit line, which its usage block would contain.
        assertEquals(0, count(run("jump", 0), "Crédit"));

        server.tick(1);
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config.toPath()));
        for (String command : List.of("bump", "jump", "tntc", "ttitle", "customcmd", "spawntnt", "JumpRPlayer", "isound")) {
            assertEquals(1, count(run(command, 0), "[console] §3Crédit: §e@ExampleMaker §7(TIKTOK)"), command);
        }
    }
}
