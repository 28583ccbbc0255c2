/* Stand-in of the game server's API, not the real server: a prefab named in an asset bundle. */
package net.risingworld.api.assets;

public class PrefabAsset {

    private final String name;

    private PrefabAsset(String name) {
        this.name = name;
    }

    public static PrefabAsset loadFromAssetBundle(AssetBundle bundle, String name) {
        return new PrefabAsset(name);
    }

    public String getName() {
        return name;
    }
}
