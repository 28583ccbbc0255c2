/*
 * Example host: a stand-in for the game server's part, not the real server. It loads the plugin
 * that plugin.yml names, enables it on a world, connects one player and passes on that player's
 * input, printing what the player was sent. The plugin folder is the first argument, else the
 * current folder (where Assets/ is).
 */
package host;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.risingworld.api.Plugin;
import net.risingworld.api.Server;
import net.risingworld.api.World;
import net.risingworld.api.objects.Player;
import net.risingworld.api.utils.MouseButton;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Prefab;

public class ExampleHost {

    /** Loads the class that plugin.yml names, gives it its folder and the world, and enables it. */
    public static Plugin load(String folder, String world) throws Exception {
        String main = null;
        try (InputStream descriptor = ExampleHost.class.getResourceAsStream("/plugin.yml")) {
            for (String line : new String(descriptor.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("main:")) {
                    main = line.substring("main:".length()).trim();
                }
            }
        }
        Plugin plugin = (Plugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.setPath(new File(folder).getAbsolutePath());
        World.setName(world);
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        load(args.length > 0 ? args[0] : ".", "ExampleWorld");
        Player player = new Player("Example", "76561190000000001", false, new Vector3f(0, 0, 0), 90);
        Server.connect(player);
        show(player, "connected");
        player.showCrafting();
        player.click("Valdalix");
        player.click("Escalator Long Up");
        show(player, "opened the menu and chose Escalator Long Up");
        player.aimAt(new Vector3f(4, 0, 6), 13);
        Server.advance(0.02f);
        show(player, "aimed at (4.0, 0.0, 6.0) on layer 13");
        player.pressMouseButton(MouseButton.Right);
        show(player, "right-clicked");
    }

    private static void show(Player player, String step) {
        System.out.println(player.getName() + " " + step + "; has " + player.getGameObjects().size() + " game objects:");
        for (Prefab prefab : player.getGameObjects()) {
            System.out.println("  " + prefab.getAsset().getName() + " on layer " + prefab.getLayer() + " at "
                    + prefab.getLocalPosition() + ", yaw " + prefab.getLocalRotation().getYaw());
        }
    }
}
