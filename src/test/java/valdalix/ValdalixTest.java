/*
 * Drives the Valdalix plugin through ExampleHost and the Server API the way a game server would.
 * Each test copies the escalator bundle into a fresh plugin folder, then enables the plugin and
 * connects players. It feeds those players menu clicks, aim, key and mouse input, and clock
 * advances. It then checks what each player was sent and what the plugin wrote to the world's
 * SQLite file. Server state is static, so restart resets it before every load.
 */
package valdalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;
import net.risingworld.api.Server;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UIElement;
import net.risingworld.api.utils.Key;
import net.risingworld.api.utils.MouseButton;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Prefab;

/** Each job driven through the stand-in host, as the server would drive the plugin. */
public class ValdalixTest {

    /**
     * World name handed to the host; database() reads folder/TestWorld/database.db, so this must
     * match the folder the plugin writes its database under.
     */
    private static final String WORLD = "TestWorld";
    /**
     * Every clickable label the escalator menu must offer, with the close button X first; the menu
     * test looks each one up by its text.
     */
    private static final String[] BUTTONS = {"X", "Escalator Long Up", "Escalator Long Down", "Escalator Medium Up",
        "Escalator Medium Down", "Escalator Short Up", "Escalator Short Down", "Escalator Supershort Up",
        "Escalator Supershort Down"};

    /**
     * JUnit makes a fresh folder for each test, so each test starts with no database and only the
     * copied bundle.
     */
    @TempDir
    Path folder;

    /**
     * The instance enabled by setup; a test that restarts and then reads the plugin's lists must
     * first reassign this field.
     */
    private Valdalix plugin;

    @BeforeEach
    void copyAssetsAndEnable() throws Exception {
        // The plugin folder needs Assets/escalator.bundle before enabling; the relative source
        // path resolves against the working directory, so tests must run from the project root.
        Files.createDirectories(folder.resolve("Assets"));
        Files.copy(Paths.get("Assets/escalator.bundle"), folder.resolve("Assets/escalator.bundle"));
        plugin = restart();
    }

    /** No event handler may end in an exception. */
    @AfterEach
    void noHandlerThrew() {
        // Server.post prints and keeps handler exceptions instead of rethrowing them, so this
        // check is the only place a throwing handler fails a test.
        assertEquals(List.of(), Server.getErrors());
    }

    private Valdalix restart() throws Exception {
        // Clears players, listeners, timers, errors and the clock; without it, listeners from the
        // previous enable would stay registered and handle every event again.
        Server.reset();
        // ExampleHost.load takes the class name from the main: line of plugin.yml on the
        // classpath, so this cast holds only while plugin.yml names Valdalix.
        return (Valdalix) ExampleHost.load(folder.toString(), WORLD);
    }

    private Connection database() throws SQLException {
        // Opens a second connection to the plugin's file; each helper closes it at once, since
        // with SQLite's default journal a write fails as locked while another connection still
        // reads.
        return DriverManager.getConnection("jdbc:sqlite:" + folder.resolve(WORLD).resolve("database.db"));
    }

    private static Player connect(String name, String uid, boolean admin) {
        // Stands at the origin with yaw 90, which the placement tests expect to find again as the
        // preview's and escalator's yaw.
        Player player = new Player(name, uid, admin, new Vector3f(0, 0, 0), 90);
        Server.connect(player);
        return player;
    }

    private static List<Prefab> onLayer(Player player, int layer) {
        // In these tests layer 2 holds placing previews and layer 15 holds placed escalators.
        return player.getGameObjects().stream().filter(prefab -> prefab.getLayer() == layer).collect(Collectors.toList());
    }

    /** Opens the menu, chooses the button and aims at the point for one frame. */
    private static void startPlacing(Player player, String button, Vector3f point) {
        player.showCrafting();
        player.click("Valdalix");
        player.click(button);
        player.aimAt(point, 13);
        // One 0.02 s tick runs the plugin's timers, which raycast and move the preview to the
        // aimed point; a right-click before any hit places nothing.
        Server.advance(0.02f);
    }

    private static Prefab place(Player player, String button, Vector3f point) {
        startPlacing(player, button, point);
        player.pressMouseButton(MouseButton.Right);
        // The player's list keeps sending order, so the newest layer-15 object is the one just
        // placed.
        List<Prefab> placed = onLayer(player, 15);
        return placed.get(placed.size() - 1);
    }

    /**
     * Writes a row under some other UID with prefab ID 0, so a test can see whether enabling
     * replaces the ID with a real one.
     */
    private void insertRow(String location, String rotation, String name) throws SQLException {
        try (Connection connection = database(); PreparedStatement insert = connection.prepareStatement(
                "INSERT INTO EscalatorDB (PlayerUID, EscalatorLocation, EscalatorRotation, EscalatorPrefabID, EscalatorPrefabName) VALUES (?, ?, ?, ?, ?)")) {
            insert.setString(1, "76561190000000009");
            insert.setString(2, location);
            insert.setString(3, rotation);
            insert.setInt(4, 0);
            insert.setString(5, name);
            insert.executeUpdate();
        }
    }

    private int prefabIdAt(String location) throws SQLException {
        try (Connection connection = database(); PreparedStatement query = connection.prepareStatement(
                "SELECT EscalatorPrefabID FROM EscalatorDB WHERE EscalatorLocation = ?")) {
            query.setString(1, location);
            ResultSet row = query.executeQuery();
            // A missing location fails the test here rather than returning a default ID.
            assertTrue(row.next());
            return row.getInt(1);
        }
    }

    private int rowCount() throws SQLException {
        try (Connection connection = database(); ResultSet count = connection.createStatement().executeQuery("SELECT COUNT(*) FROM EscalatorDB")) {
            assertTrue(count.next());
            return count.getInt(1);
        }
    }

    @Test
    void enableCreatesTheTableAndRebuildsStoredEscalatorsForConnectingPlayers() throws Exception {
        // Enabling on an empty folder must already have created EscalatorDB, else this query
        // throws.
        assertEquals(0, rowCount());
        String longUp = new Vector3f(1.5f, 2, -3.25f).toString();
        String shortDown = new Vector3f(7, 0.1f, 9).toString();
        String unknown = new Vector3f(5, 5, 5).toString();
        String rotation = new Quaternion(0, 45, 0).toString();
        insertRow(longUp, rotation, "escalator_long_Up.prefab");
        insertRow(shortDown, new Quaternion().toString(), "escalator_short_Down.prefab");
        // A prefab name that is none of the menu's escalators: it must not be sent to players, yet
        // its row must still end up with a nonzero prefab ID.
        insertRow(unknown, rotation, "escalator_spiral.prefab");

        // Restarting makes the new enable read the three inserted rows.
        plugin = restart();
        Player player = connect("Anna", "76561190000000001", false);

        List<Prefab> sent = player.getGameObjects();
        // Only the two known prefabs are sent, in row order, and both are on layer 15.
        assertEquals(2, sent.size());
        assertEquals(sent, onLayer(player, 15));
        Prefab first = sent.get(0), second = sent.get(1);
        assertEquals("escalator_long_Up.prefab", first.getAsset().getName());
        assertEquals(longUp, first.getLocalPosition().toString());
        assertEquals(rotation, first.getLocalRotation().toString());
        assertEquals("escalator_short_Down.prefab", second.getAsset().getName());
        assertEquals(shortDown, second.getLocalPosition().toString());
        // Each stored ID is overwritten with the ID of the prefab rebuilt in this run.
        assertEquals(first.getID(), prefabIdAt(longUp));
        assertEquals(second.getID(), prefabIdAt(shortDown));
        assertNotEquals(0, prefabIdAt(unknown));
    }

    /** Records the input events that reach the listeners. */
    public static class InputRecorder implements Listener {
        final List<String> events = new ArrayList<>();

        @EventMethod
        public void onInput(PlayerEvent event) {
            // Keys and mouse buttons post a press and a release, so each press adds two entries.
            events.add(event.getClass().getSimpleName());
        }
    }

    @Test
    void connectListensForDeleteAndMouseAndSendsTheTwoPanels() {
        InputRecorder recorder = new InputRecorder();
        // Registered before connecting so it also records the PlayerConnectEvent.
        plugin.registerEventListener(recorder);
        Player player = connect("Anna", "76561190000000001", false);
        // Player.pressKey posts only for registered keys while key input is on, so these entries
        // show that connecting registered Delete and turned on both key and mouse input.
        player.pressKey(Key.Delete);
        player.pressMouseButton(MouseButton.Right);
        assertEquals(List.of("PlayerConnectEvent", "PlayerKeyEvent", "PlayerKeyEvent", "PlayerMouseButtonEvent",
                "PlayerMouseButtonEvent"), recorder.events);

        List<UIElement> panels = player.getUIElements();
        assertEquals(2, panels.size());
        UIElement main = panels.get(0), menu = panels.get(1);
        assertTrue(main.isVisible());
        assertNotNull(main.findClickable("Valdalix"));
        assertFalse(menu.isVisible());
    }

    @Test
    void menuOpensFromValdalixAndClosesWithX() {
        Player player = connect("Anna", "76561190000000001", false);
        UIElement main = player.getUIElements().get(0), menu = player.getUIElements().get(1);
        // click skips crafting-screen panels while crafting is closed, so the screen must be
        // opened first.
        player.showCrafting();
        player.click("Valdalix");
        assertFalse(main.isVisible());
        assertTrue(menu.isVisible());
        for (String button : BUTTONS) {
            assertNotNull(menu.findClickable(button), button);
        }
        player.click("X");
        assertTrue(main.isVisible());
        assertFalse(menu.isVisible());
    }

    @Test
    void startPlacingShowsOnePreviewThatFollowsTheAimUntilTheTimeout() {
        Player placer = connect("Anna", "76561190000000001", false);
        Player watcher = connect("Ben", "76561190000000002", false);
        Vector3f point = new Vector3f(4, 1, 6);
        startPlacing(placer, "Escalator Long Up", point);

        assertFalse(placer.isMouseCursorVisible());
        assertFalse(placer.isCraftingVisible());
        Prefab preview = onLayer(placer, 2).get(0);
        assertEquals(List.of(preview), placer.getGameObjects());
        // The preview goes to every connected player, not only the placer.
        assertEquals(List.of(preview), watcher.getGameObjects());
        assertEquals(point.toString(), preview.getLocalPosition().toString());
        assertEquals(90, preview.getLocalRotation().getYaw(), 0.01);

        placer.showCrafting();
        // Choosing another escalator while already placing keeps the single existing preview
        // instead of adding one.
        placer.click("Escalator Short Up");
        assertEquals(List.of(preview), placer.getGameObjects());
        assertEquals(List.of(preview), plugin.PreviewValdalix);

        // 120 s is long enough to pass the placing timeout, which removes the preview from
        // everyone, clears PlacingEscalator and yells once.
        Server.advance(120);
        assertEquals(List.of(), placer.getGameObjects());
        assertEquals(List.of(), watcher.getGameObjects());
        assertEquals(Boolean.FALSE, placer.getAttribute("PlacingEscalator"));
        assertEquals(List.of("Escalator Placing Ended"), placer.getYells());
        // The preview's raycast ends with the placing.
        placer.aimAt(new Vector3f(9, 9, 9), 13);
        Server.advance(0.02f);
        // CollisionPoint still holds the old hit, showing the raycast timer stopped when placing
        // ended.
        assertEquals(point.toString(), placer.getAttribute("CollisionPoint").toString());
    }

    @Test
    void rightClickPlacesTheEscalatorForEveryoneAndStoresItAcrossRestarts() throws Exception {
        Player placer = connect("Anna", "76561190000000001", false);
        Player watcher = connect("Ben", "76561190000000002", false);
        // Aimed at the sky, the raycast has hit nothing yet: a right-click places nothing and the
        // placing goes on.
        startPlacing(placer, "Escalator Medium Down", null);
        // A null aim point makes Player.raycast answer null, so there is no hit to place at.
        placer.pressMouseButton(MouseButton.Right);
        assertEquals(List.of(), onLayer(placer, 15));
        assertEquals(1, onLayer(placer, 2).size());
        placer.aimAt(new Vector3f(4, 1, 6), 13);
        Server.advance(0.02f);
        // After one tick aimed at (4, 1, 6), the right-click places the Medium Down escalator
        // there.
        placer.pressMouseButton(MouseButton.Right);
        Prefab escalator = onLayer(placer, 15).get(0);
        // The preview's raycast ends with the placing.
        placer.aimAt(new Vector3f(9, 9, 9), 13);
        Server.advance(0.02f);
        assertEquals("(4.0, 1.0, 6.0)", placer.getAttribute("CollisionPoint").toString());

        assertEquals(List.of(escalator), placer.getGameObjects());
        assertEquals(List.of(escalator), watcher.getGameObjects());
        assertEquals("escalator_medium_Down.prefab", escalator.getAsset().getName());
        assertEquals("(4.0, 1.0, 6.0)", escalator.getLocalPosition().toString());
        assertEquals(90, escalator.getLocalRotation().getYaw(), 0.01);
        // Exactly one row is expected, holding the placer's UID, the string forms of position and
        // rotation, the prefab ID and the asset name.
        try (Connection connection = database(); ResultSet row = connection.createStatement().executeQuery("SELECT * FROM EscalatorDB")) {
            assertTrue(row.next());
            assertEquals(placer.getUID(), row.getString("PlayerUID"));
            assertEquals(escalator.getLocalPosition().toString(), row.getString("EscalatorLocation"));
            assertEquals(escalator.getLocalRotation().toString(), row.getString("EscalatorRotation"));
            assertEquals(escalator.getID(), row.getInt("EscalatorPrefabID"));
            assertEquals("escalator_medium_Down.prefab", row.getString("EscalatorPrefabName"));
            assertFalse(row.next());
        }

        // A player connecting after the restart gets the escalator rebuilt from that row.
        restart();
        Prefab rebuilt = connect("Cleo", "76561190000000003", false).getGameObjects().get(0);
        assertEquals(escalator.getLocalPosition().toString(), rebuilt.getLocalPosition().toString());
        assertEquals(escalator.getLocalRotation().toString(), rebuilt.getLocalRotation().toString());
    }

    @Test
    void deleteRemovesAnEscalatorForItsOwnerOrAnAdminOnly() throws Exception {
        Player owner = connect("Anna", "76561190000000001", false);
        Player other = connect("Ben", "76561190000000002", false);
        Player admin = connect("Cleo", "76561190000000003", true);
        Prefab own = place(owner, "Escalator Long Up", new Vector3f(4, 1, 6));

        other.aimAt(own);
        // A non-admin who does not own the escalator presses Delete; nothing is removed and the
        // row stays.
        other.pressKey(Key.Delete);
        assertEquals(List.of(own), other.getGameObjects());
        assertEquals(1, rowCount());

        owner.aimAt(own);
        // The owner's Delete removes it from every player, from the plugin's list for that kind
        // and from the table.
        owner.pressKey(Key.Delete);
        for (Player player : Server.getAllPlayers()) {
            assertEquals(List.of(), player.getGameObjects());
        }
        assertEquals(List.of(), plugin.Escalator_Long_Up);
        assertEquals(0, rowCount());

        Prefab anyones = place(owner, "Escalator Supershort Down", new Vector3f(8, 1, 2));
        admin.aimAt(anyones);
        // An admin may delete an escalator placed by someone else.
        admin.pressKey(Key.Delete);
        assertEquals(List.of(), other.getGameObjects());
        assertEquals(List.of(), plugin.Escalator_Supershort_Down);
        assertEquals(0, rowCount());
    }
}
