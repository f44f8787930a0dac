package fr.veldebex.tntcustominteractive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the stand-in host with the plug-in as built (target/classes with its plugin.yml), joins Steve at
 * 0 64 0 looking along +Z, and lets the 100-tick setup run.
 */
abstract class HostTest {
    @TempDir
    File dir;
    Server server;

    static Server boot(File dir) throws Exception {
        Server server = new Server(dir);
        server.load(new File("target/classes"));
        server.console("join Steve");
        return server;
    }

    @BeforeEach
    void start() throws Exception {
        server = boot(dir);
        server.tick(100);
    }

    /** Types a console line (none if null), lets the ticks pass, and returns what was printed meanwhile. */
    List<String> run(String line, int ticks) {
        int from = server.printed.size();
        if (line != null) server.console(line);
        server.tick(ticks);
        return new ArrayList<>(server.printed.subList(from, server.printed.size()));
    }

    static long count(List<String> lines, String text) {
        return lines.stream().filter(line -> line.contains(text)).count();
    }

    static long matching(List<String> lines, String regex) {
        return lines.stream().filter(line -> line.matches(regex)).count();
    }
}
