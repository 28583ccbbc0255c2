/* Stand-in of the game server's API, not the real server: the name of the loaded world. */
package net.risingworld.api;

public class World {

    private static String name;

    public static String getName() {
        return name;
    }

    /** Host: the world that the server loaded. */
    public static void setName(String name) {
        World.name = name;
    }
}
