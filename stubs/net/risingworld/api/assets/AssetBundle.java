/* Stand-in of the game server's API, not the real server: an asset bundle file. */
package net.risingworld.api.assets;

import java.io.File;

public class AssetBundle {

    private AssetBundle() {
    }

    /** Fails when the file is absent, so a plugin folder without its assets shows at once. */
    public static AssetBundle loadFromFile(String path) {
        if (!new File(path).isFile()) {
            throw new IllegalArgumentException("Asset bundle not found: " + path);
        }
        return new AssetBundle();
    }
}
