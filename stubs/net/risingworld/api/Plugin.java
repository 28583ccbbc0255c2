/*
 * Stand-in of the game server's plugin API, not the real server: the server that loads a plugin
 * supplies this class. Its SQLite connections hand on to sqlite-jdbc.
 */
package net.risingworld.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.SQLException;

import net.risingworld.api.database.Database;
import net.risingworld.api.events.Listener;

public abstract class Plugin {

    private String path;

    public abstract void onEnable();

    public abstract void onDisable();

    public String getPath() {
        return path;
    }

    /** Host: the plugin's folder, set by the server before onEnable. */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Opens the SQLite file at this path, creating its folder. It keeps SQLite's default journal,
     * so a write on one connection fails as locked while another still reads the file.
     */
    public Database getSQLiteConnection(String path) {
        try {
            Files.createDirectories(Paths.get(path).toAbsolutePath().getParent());
            return new Database(DriverManager.getConnection("jdbc:sqlite:" + path));
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("Cannot open database " + path, e);
        }
    }

    public void registerEventListener(Listener listener) {
        Server.addListener(listener);
    }
}
