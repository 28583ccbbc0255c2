/*
 * Places escalator prefabs in a game world and keeps them in a per-world SQLite file, so they
 * return after a restart. On enable, each stored row becomes a prefab that is filed by its prefab
 * name into one of eight lists, and its fresh ID is written back to the row. On connect, each
 * player receives every listed prefab and gets two crafting panels whose element IDs are kept as
 * player attributes. A type button starts a placement: a timer-driven raycast moves a preview, and
 * a right-click swaps it for a real, stored prefab. The Delete key raycasts for a placed prefab
 * and removes it from the lists, from every online player and from the database, for admins or for
 * the row's owner.
 */
package valdalix;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.risingworld.api.Plugin;
import net.risingworld.api.Server;
import net.risingworld.api.Timer;
import net.risingworld.api.World;
import net.risingworld.api.assets.AssetBundle;
import net.risingworld.api.assets.PrefabAsset;
import net.risingworld.api.database.Database;
import net.risingworld.api.events.EventMethod;
import net.risingworld.api.events.Listener;
import net.risingworld.api.events.player.PlayerConnectEvent;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.PlayerMouseButtonEvent;
import net.risingworld.api.events.player.ui.PlayerUIElementClickEvent;
import net.risingworld.api.objects.Player;
import net.risingworld.api.ui.UIElement;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.ui.UITarget;
import net.risingworld.api.ui.style.TextAnchor;
import net.risingworld.api.utils.Key;
import net.risingworld.api.utils.Layer;
import net.risingworld.api.utils.MouseButton;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.RaycastResult;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Prefab;

/**
 * Registers itself as the event listener at the end of onEnable. The handlers share the eight type
 * lists, the preview list and per-player attributes, such as PlacingEscalator, PrefabPath,
 * PrefabID and CollisionPoint, which the click, mouse and key handlers pass to each other.
 */
public class Valdalix extends Plugin implements Listener {

    public Plugin plugin;
    public Timer timer;

    /**
     * Serves the startup load, the row insert on placement and the admin branch of every Delete
     * search.
     */
    public Database database;

    /**
     * Read and written only by the non-admin branch of the Delete handler.
     */
    public Database ownerCheckDatabase;

    /**
     * Holds one list per prefab file name, filled on enable and on each placement. Players receive
     * every entry on connect, and the Delete handler removes entries. A prefab whose stored name
     * matches none of the eight names is built but goes into no list, so no player ever receives
     * it.
     */
    public ArrayList<Prefab> Escalator_Long_Up = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Long_Down = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Medium_Up = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Medium_Down = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Short_Up = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Short_Down = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Supershort_Up = new ArrayList<>();
    public ArrayList<Prefab> Escalator_Supershort_Down = new ArrayList<>();

    //Preview
    public ArrayList<Prefab> PreviewValdalix = new ArrayList<>();

    /**
     * Rebuilds every stored escalator before players can receive them. Its steps run in order:
     * open both connections, prepare the table, load the rows, and only then register the
     * listener.
     */
    @Override
    public void onEnable() {
        //--------------------------------------------------//

        String WorldName = World.getName();

        System.out.println("-- WorldProtection PLUGIN ENABLED --");

        // define database for plugin
        this.database = getSQLiteConnection(getPath()+ "/" + WorldName + "/" + "database.db");
        // A second connection to the same file. The Delete handler reads an owner's row through it
        // and deletes through it too: a write on another connection while a result set is open
        // would find the file locked. The loop below writes through `database` for the same reason.
        this.ownerCheckDatabase = getSQLiteConnection(getPath()+ "/" + WorldName + "/" + "database.db");
        // Runs before the SELECT below reads EscalatorDB.
        DataBase EscalatorDataBase = new DataBase(this);
        EscalatorDataBase.InstallEscalatorDatabase();

        // Creates new asset bundle as a file from the asset bundle name
        // Creates new prefab asset from the asset bundle
        // Creates new prefab using the new asset

        try (ResultSet result = this.database.executeQuery("SELECT * FROM `EscalatorDB`")) {
            // Each row gives one prefab. If the table is empty, the lists stay empty and
            // connecting players receive nothing.
            while(result.next()){

                // get data from database
                String EscalatorLocation = result.getString("EscalatorLocation");
                String EscalatorRotation = result.getString("EscalatorRotation");
                // The stored prefab file name selects both the asset inside the bundle and the
                // list the prefab is filed in.
                String PrefabPath= result.getString("EscalatorPrefabName");

                // apply them to prefab
                Vector3f Position = new Vector3f().add(Vector3f.ONE).fromString(EscalatorLocation);
                Quaternion Rotation = new Quaternion().fromString(EscalatorRotation);

                // The bundle path is fixed relative to the plugin folder. Every row names a prefab
                // inside this one bundle.
                AssetBundle bundle = AssetBundle.loadFromFile(getPath() + "/Assets/escalator.bundle");

                PrefabAsset asset = PrefabAsset.loadFromAssetBundle(bundle, PrefabPath);
                Prefab prefab = new Prefab(asset);

                // Layer 15 is the only layer in the Delete raycast mask, so restored escalators
                // can be deleted just like newly placed ones.
                prefab.setLayer(15);
                prefab.setLocalPosition(Position);
                prefab.setLocalRotation(Rotation);

                // The chain matches on the exact file name string, including case. For example
                // "escalator_short_Up.prefab" goes to Escalator_Short_Up, while
                // "escalator_short_up.prefab" matches no branch.
                if(PrefabPath.equals("escalator_long_Up.prefab")) {
                    Escalator_Long_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_long_Down.prefab")) {
                    Escalator_Long_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_medium_Up.prefab")) {
                    Escalator_Medium_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_medium_Down.prefab")) {
                    Escalator_Medium_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_short_Up.prefab")) {
                    Escalator_Short_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_short_Down.prefab")) {
                    Escalator_Short_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_supershort_Up.prefab")) {
                    Escalator_Supershort_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_supershort_Down.prefab")) {
                    Escalator_Supershort_Down.add(prefab);
                }

                // A new Prefab object gets a new ID on every start, yet the Delete handler finds
                // rows by EscalatorPrefabID, so each row's ID is refreshed here. The row is
                // matched by the position text, so the text written now must equal the text
                // stored. If two rows hold the same location text, both end up with the ID of the
                // prefab handled last.
                database.executeUpdate("UPDATE EscalatorDB SET EscalatorPrefabID = '" + prefab.getID() + "' WHERE EscalatorLocation = '" + prefab.getLocalPosition() + "'");
            }
        } catch (Exception e) {
            // Any exception, for example from a missing bundle or a bad position string, ends the
            // loop. Rows after the failing one are not loaded, but the listener is still
            // registered below.
            e.printStackTrace();
        }
        // Registered only after the lists are filled, so a player who connects later gets the
        // valdalix read above.
        registerEventListener(this);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Sets up one player: input, the stored valdalix, and two panels in the crafting screen. The
     * click handler works from the element IDs saved here.
     */
    @EventMethod
    public void onPlayerConnect(PlayerConnectEvent event) throws SQLException {
        // Runs once per connect, so each login builds new panels and overwrites the ID attributes
        // of any earlier ones.
        Player player = event.getPlayer();

        // The Delete key has to be registered for its key events to reach onPlayerKeyInputEvent.
        player.registerKeys(new Key[] {Key.Delete});
        player.setListenForKeyInput(true);
        player.setListenForMouseInput(true);
        // The click handler tests Boolean.FALSE.equals on this attribute. If it were left null, no
        // placement could ever start for this player.
        player.setAttribute("PlacingEscalator",false);

        // Add prefabs to every player that connects
        for (Prefab EscalatorLongUp : Escalator_Long_Up) {
            // Only prefabs already in the lists are sent. A preview in progress for another player
            // is not in these lists, so a player who joins mid-placement does not see it.
            if (EscalatorLongUp !=null){player.addGameObject(EscalatorLongUp);}
        }
        for (Prefab EscalatorLongDown : Escalator_Long_Down) {
            if (EscalatorLongDown !=null){player.addGameObject(EscalatorLongDown);}
        }
        for (Prefab EscalatorMediumUp : Escalator_Medium_Up) {
            if (EscalatorMediumUp !=null){player.addGameObject(EscalatorMediumUp);}
        }
        for (Prefab EscalatorMediumDown : Escalator_Medium_Down) {
            if (EscalatorMediumDown !=null){player.addGameObject(EscalatorMediumDown);}
        }
        for (Prefab EscalatorShortUp : Escalator_Short_Up) {
            if (EscalatorShortUp !=null){player.addGameObject(EscalatorShortUp);}
        }
        for (Prefab EscalatorShortDown : Escalator_Short_Down) {
            if (EscalatorShortDown !=null){player.addGameObject(EscalatorShortDown);}
        }
        for (Prefab EscalatorSupershortUp : Escalator_Supershort_Up) {
            if (EscalatorSupershortUp !=null){player.addGameObject(EscalatorSupershortUp);}
        }
        for (Prefab EscalatorSupershortDown : Escalator_Supershort_Down) {
            if (EscalatorSupershortDown !=null){player.addGameObject(EscalatorSupershortDown);}
        }

        // make main menu
        //--------------------------------------------------------------------
        UIElement EscalatorMainMenuUI = new UIElement();
        // Attached to the crafting screen, so it shows only while the crafting menu is open. The
        // placement code hides crafting for that reason.
        player.addUIElement(EscalatorMainMenuUI, UITarget.Crafting);

        // Sized to fit its one button: the label at y 10 with height 45 ends at y 55, inside the
        // height of 70.
        EscalatorMainMenuUI.setSize(280, 70, false);
        EscalatorMainMenuUI.setClickable(false);
        // Same position as the full menu below. Only one of the two is visible at a time, so
        // they occupy one spot.
        EscalatorMainMenuUI.setPosition(12, 5, true);
        EscalatorMainMenuUI.setBorderEdgeRadius(5, false);
        EscalatorMainMenuUI.setBorder(3);
        EscalatorMainMenuUI.setBorderColor(888);
        EscalatorMainMenuUI.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.95f);
        // Starts visible, while the full menu below starts hidden. The open and exit clicks swap
        // these two flags.
        EscalatorMainMenuUI.setVisible(true);


        // The click handler casts this attribute back to UIElement to toggle it.
        player.setAttribute("EscalatorMainMenuUI", EscalatorMainMenuUI);

        // Main MenuUI buttons
        //---------------------------------------------------------------------

        // Open Escalator Menu
        //--------------------------------------------

        UILabel OpenEscalatorMenuUI = new UILabel(); // UILabel extends UIElement
        OpenEscalatorMenuUI.setClickable(true);
        OpenEscalatorMenuUI.setText("<b> Valdalix </b>");
        OpenEscalatorMenuUI.style.textAlign.set(TextAnchor.MiddleCenter);
        OpenEscalatorMenuUI.setFontColor(9, 9, 9, 1.0f);    // Set font color
        OpenEscalatorMenuUI.setFontSize(16);
        OpenEscalatorMenuUI.setSize(260, 45, false);
        OpenEscalatorMenuUI.setBorder(2);
        OpenEscalatorMenuUI.setBorderColor(999);
        OpenEscalatorMenuUI.setBackgroundColor(500);
        OpenEscalatorMenuUI.setPosition(5, 10, false);
        OpenEscalatorMenuUI.style.borderBottomWidth.set(5f);
        OpenEscalatorMenuUI.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        OpenEscalatorMenuUI.hoverStyle.borderBottomWidth.set(5f);
        OpenEscalatorMenuUI.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMainMenuUI.addChild(OpenEscalatorMenuUI);

        // Only the ID is stored. The click handler compares each clicked element's ID against
        // these saved values to decide what was pressed.
        player.setAttribute("OpenEscalatorMenuUIID", OpenEscalatorMenuUI.getID());

        // Make Escalator Menu
        //-------------------------------------------------------------------
        UIElement EscalatorMenuUI = new UIElement();
        player.addUIElement(EscalatorMenuUI, UITarget.Crafting);

        // Buttons sit at y 30, 80, ..., 380, each 45 tall with 5 units between them. The last one
        // ends at 380 + 45 = 425, within the height of 450.
        EscalatorMenuUI.setSize(280, 450, false);
        EscalatorMenuUI.setClickable(false);
        EscalatorMenuUI.setPosition(12, 5, true);
        EscalatorMenuUI.setBorderEdgeRadius(5, false);
        EscalatorMenuUI.setBorder(3);
        EscalatorMenuUI.setBorderColor(888);
        EscalatorMenuUI.setBackgroundColor(0.1f, 0.1f, 0.1f, 0.95f);
        EscalatorMenuUI.setVisible(false);


        // Kept as an attribute so the click handler can show or hide this panel.
        player.setAttribute("EscalatorMenuUI", EscalatorMenuUI);

        // Exit Escalator Menu
        //---------------------------------------------------------

        UILabel ExitEscalatorMenuUI = new UILabel();

        ExitEscalatorMenuUI.setClickable(true);
        ExitEscalatorMenuUI.isClickable();
        ExitEscalatorMenuUI.setFontColor(50, 999, 999, 50);
        ExitEscalatorMenuUI.setRichTextEnabled(true);
        ExitEscalatorMenuUI.setFontSize(18);
        ExitEscalatorMenuUI.setText("<b> X </b>");
        ExitEscalatorMenuUI.hoverStyle.color.set(1.0f, 0.0f, 0.0f, 1);
        // The x of 250 places the X near the right edge of the 280-wide panel.
        ExitEscalatorMenuUI.setPosition(250, 2, false);

        EscalatorMenuUI.addChild(ExitEscalatorMenuUI);

        // Comparing against this ID closes the menu and brings back the main panel.
        player.setAttribute("ExitEscalatorMenuUIID", ExitEscalatorMenuUI.getID());


        // Escalator Long UP
        //-----------------------------------------------------
        UILabel EscalatorLongUp = new UILabel();
        EscalatorLongUp.setClickable(true);
        EscalatorLongUp.setText("<b> Escalator Long Up </b>");
        EscalatorLongUp.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorLongUp.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorLongUp.setFontSize(16);
        EscalatorLongUp.setSize(260, 45, false);
        EscalatorLongUp.setBorder(2);
        EscalatorLongUp.setBorderColor(999);
        EscalatorLongUp.setBackgroundColor(500);
        EscalatorLongUp.setPosition(5, 30, false);
        EscalatorLongUp.style.borderBottomWidth.set(5f);
        EscalatorLongUp.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorLongUp.hoverStyle.borderBottomWidth.set(5f);
        EscalatorLongUp.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorLongUp);

        // Each type button keeps its ID under a distinct attribute name. The click handler maps
        // that ID to the matching prefab file name.
        player.setAttribute("EscalatorLongUpID", EscalatorLongUp.getID());

        // Escalator Long Down
        //---------------------------------------------------------
        UILabel EscalatorLongDown = new UILabel();
        EscalatorLongDown.setClickable(true);
        EscalatorLongDown.setText("<b> Escalator Long Down </b>");
        EscalatorLongDown.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorLongDown.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorLongDown.setFontSize(16);
        EscalatorLongDown.setSize(260, 45, false);
        EscalatorLongDown.setBorder(2);
        EscalatorLongDown.setBorderColor(999);
        EscalatorLongDown.setBackgroundColor(500);
        EscalatorLongDown.setPosition(5, 80, false);
        EscalatorLongDown.style.borderBottomWidth.set(5f);
        EscalatorLongDown.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorLongDown.hoverStyle.borderBottomWidth.set(5f);
        EscalatorLongDown.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorLongDown);

        // Same pattern as the Long Up button, offset 50 units lower.
        player.setAttribute("EscalatorLongDownID", EscalatorLongDown.getID());

        // Escalator Medium UP
        //-----------------------------------------------------
        UILabel EscalatorMediumUp = new UILabel();
        EscalatorMediumUp.setClickable(true);
        EscalatorMediumUp.setText("<b> Escalator Medium Up </b>");
        EscalatorMediumUp.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorMediumUp.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorMediumUp.setFontSize(16);
        EscalatorMediumUp.setSize(260, 45, false);
        EscalatorMediumUp.setBorder(2);
        EscalatorMediumUp.setBorderColor(999);
        EscalatorMediumUp.setBackgroundColor(500);
        EscalatorMediumUp.setPosition(5, 130, false);
        EscalatorMediumUp.style.borderBottomWidth.set(5f);
        EscalatorMediumUp.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorMediumUp.hoverStyle.borderBottomWidth.set(5f);
        EscalatorMediumUp.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorMediumUp);

        // Same pattern, mapped to the medium up prefab in the click handler.
        player.setAttribute("EscalatorMediumUpID", EscalatorMediumUp.getID());

        // Escalator Medium Down
        //---------------------------------------------------------
        UILabel EscalatorMediumDown = new UILabel();
        EscalatorMediumDown.setClickable(true);
        EscalatorMediumDown.setText("<b> Escalator Medium Down </b>");
        EscalatorMediumDown.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorMediumDown.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorMediumDown.setFontSize(16);
        EscalatorMediumDown.setSize(260, 45, false);
        EscalatorMediumDown.setBorder(2);
        EscalatorMediumDown.setBorderColor(999);
        EscalatorMediumDown.setBackgroundColor(500);
        EscalatorMediumDown.setPosition(5, 180, false);
        EscalatorMediumDown.style.borderBottomWidth.set(5f);
        EscalatorMediumDown.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorMediumDown.hoverStyle.borderBottomWidth.set(5f);
        EscalatorMediumDown.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorMediumDown);

        // Same pattern, mapped to the medium down prefab in the click handler.
        player.setAttribute("EscalatorMediumDownID", EscalatorMediumDown.getID());

        // Escalator Short UP
        //-----------------------------------------------------
        UILabel EscalatorShortUp = new UILabel();
        EscalatorShortUp.setClickable(true);
        EscalatorShortUp.setText("<b> Escalator Short Up </b>");
        EscalatorShortUp.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorShortUp.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorShortUp.setFontSize(16);
        EscalatorShortUp.setSize(260, 45, false);
        EscalatorShortUp.setBorder(2);
        EscalatorShortUp.setBorderColor(999);
        EscalatorShortUp.setBackgroundColor(500);
        EscalatorShortUp.setPosition(5, 230, false);
        EscalatorShortUp.style.borderBottomWidth.set(5f);
        EscalatorShortUp.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorShortUp.hoverStyle.borderBottomWidth.set(5f);
        EscalatorShortUp.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorShortUp);

        // Same pattern, mapped to the short up prefab in the click handler.
        player.setAttribute("EscalatorShortUpID", EscalatorShortUp.getID());

        // Escalator Short Down
        //---------------------------------------------------------
        UILabel EscalatorShortDown = new UILabel();
        EscalatorShortDown.setClickable(true);
        EscalatorShortDown.setText("<b> Escalator Short Down </b>");
        EscalatorShortDown.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorShortDown.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorShortDown.setFontSize(16);
        EscalatorShortDown.setSize(260, 45, false);
        EscalatorShortDown.setBorder(2);
        EscalatorShortDown.setBorderColor(999);
        EscalatorShortDown.setBackgroundColor(500);
        EscalatorShortDown.setPosition(5, 280, false);
        EscalatorShortDown.style.borderBottomWidth.set(5f);
        EscalatorShortDown.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorShortDown.hoverStyle.borderBottomWidth.set(5f);
        EscalatorShortDown.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorShortDown);

        // Same pattern, mapped to the short down prefab in the click handler.
        player.setAttribute("EscalatorShortDownID", EscalatorShortDown.getID());

        // Escalator Supershort UP
        //-----------------------------------------------------
        UILabel EscalatorSupershortUp = new UILabel();
        EscalatorSupershortUp.setClickable(true);
        EscalatorSupershortUp.setText("<b> Escalator Supershort Up </b>");
        EscalatorSupershortUp.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorSupershortUp.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorSupershortUp.setFontSize(16);
        EscalatorSupershortUp.setSize(260, 45, false);
        EscalatorSupershortUp.setBorder(2);
        EscalatorSupershortUp.setBorderColor(999);
        EscalatorSupershortUp.setBackgroundColor(500);
        EscalatorSupershortUp.setPosition(5, 330, false);
        EscalatorSupershortUp.style.borderBottomWidth.set(5f);
        EscalatorSupershortUp.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorSupershortUp.hoverStyle.borderBottomWidth.set(5f);
        EscalatorSupershortUp.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorSupershortUp);

        // Same pattern, mapped to the supershort up prefab in the click handler.
        player.setAttribute("EscalatorSupershortUpID", EscalatorSupershortUp.getID());

        // Escalator Supershort Down
        //---------------------------------------------------------
        UILabel EscalatorSupershortDown = new UILabel();
        EscalatorSupershortDown.setClickable(true);
        EscalatorSupershortDown.setText("<b> Escalator Supershort Down </b>");
        EscalatorSupershortDown.style.textAlign.set(TextAnchor.MiddleCenter);
        EscalatorSupershortDown.setFontColor(9, 9, 9, 1.0f);    // Set font color
        EscalatorSupershortDown.setFontSize(16);
        EscalatorSupershortDown.setSize(260, 45, false);
        EscalatorSupershortDown.setBorder(2);
        EscalatorSupershortDown.setBorderColor(999);
        EscalatorSupershortDown.setBackgroundColor(500);
        EscalatorSupershortDown.setPosition(5, 380, false);
        EscalatorSupershortDown.style.borderBottomWidth.set(5f);
        EscalatorSupershortDown.hoverStyle.backgroundColor.set(0.2f, 0.2f, 0.2f, 0.9f);
        EscalatorSupershortDown.hoverStyle.borderBottomWidth.set(5f);
        EscalatorSupershortDown.hoverStyle.borderBottomColor.set(0.1f, 0.1f, 0.9f, 0.9f);

        EscalatorMenuUI.addChild(EscalatorSupershortDown);

        // The last of the eight type buttons. The ID attribute names set here must match the names
        // read back in onPlayerUIEClick.
        player.setAttribute("EscalatorSupershortDownID", EscalatorSupershortDown.getID());
    }

    /**
     * Handles all panel clicks. It toggles between the two panels, records which type was chosen,
     * and, if no placement is running, starts one: it hides the cursor and crafting, creates a
     * preview, starts a repeating raycast that moves the preview, and starts a timer that ends the
     * placement if no right-click comes.
     */
    @EventMethod
    public void onPlayerUIEClick(PlayerUIElementClickEvent event) throws SQLException {

        // A click that hit no element returns before any attribute is read.
        if(event.getUIElement() == null) return;
        Player player = event.getPlayer();
        player.getUID();
        // Reset on every click, so only a type button pressed in this same event can start a
        // placement.
        player.setAttribute("ButtonPressed",false);

        //MainMenuUI
        //----------------------------------------------------------------------------
        UIElement EscalatorMainMenuUI = (UIElement) player.getAttribute("EscalatorMainMenuUI");

        // Escalator Menu
        //----------------------------------------------------------------------------
        UIElement EscalatorMenuUI = (UIElement) player.getAttribute("EscalatorMenuUI");

        // Open Escalator Menu
        //-----------------------------------------------------------------------------
        int OpenEscalatorMenuUIID = (int) player.getAttribute("OpenEscalatorMenuUIID");

        //Exit Escalator Menu
        //------------------------------------------------------------------------------
        int ExitEscalatorMenuUIID = (int) player.getAttribute("ExitEscalatorMenuUIID");

        // Valdalix
        //----------------------------------------------------------------------------
        int EscalatorLongUpID = (int) player.getAttribute("EscalatorLongUpID");
        int EscalatorLongDownID = (int) player.getAttribute("EscalatorLongDownID");
        int EscalatorMediumUpID = (int) player.getAttribute("EscalatorMediumUpID");
        int EscalatorMediumDownID = (int) player.getAttribute("EscalatorMediumDownID");
        int EscalatorShortUpID = (int) player.getAttribute("EscalatorShortUpID");
        int EscalatorShortDownID = (int) player.getAttribute("EscalatorShortDownID");
        int EscalatorSupershortUpID = (int) player.getAttribute("EscalatorSupershortUpID");
        int EscalatorSupershortDownID = (int) player.getAttribute("EscalatorSupershortDownID");

        // Option 1 code
        if (event.getUIElement().getID() == OpenEscalatorMenuUIID) {

            EscalatorMainMenuUI.setVisible(false);
            EscalatorMenuUI.setVisible(true);
        }

        // Option 2 code
        if (event.getUIElement().getID() == ExitEscalatorMenuUIID) {

            EscalatorMainMenuUI.setVisible(true);
            EscalatorMenuUI.setVisible(false);
        }

        // Option 3-10 code

        if (event.getUIElement().getID() == EscalatorLongUpID) {

            // A type button records both the flag and the file name. PrefabPath is later read by
            // the preview code below and by the right-click placement.
            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_long_Up.prefab");
        } else if (event.getUIElement().getID() == EscalatorLongDownID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_long_Down.prefab");
        }else if (event.getUIElement().getID() == EscalatorMediumUpID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_medium_Up.prefab");
        } else if (event.getUIElement().getID() == EscalatorMediumDownID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_medium_Down.prefab");
        }else if (event.getUIElement().getID() == EscalatorShortUpID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_short_Up.prefab");
        } else if (event.getUIElement().getID() == EscalatorShortDownID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_short_Down.prefab");
        }else if (event.getUIElement().getID() == EscalatorSupershortUpID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_supershort_Up.prefab");
        } else if (event.getUIElement().getID() == EscalatorSupershortDownID) {

            player.setAttribute("ButtonPressed",true);
            player.setAttribute("PrefabPath", "escalator_supershort_Down.prefab");
        }

        // A placement starts only if none is running and a type button was just pressed. A type
        // click during a placement starts no second preview or timer.
        if(Boolean.FALSE.equals(player.getAttribute("PlacingEscalator"))) {
            if (Boolean.TRUE.equals(player.getAttribute("ButtonPressed"))) {

                // Change crafting menu for a moving cursor

                player.setMouseCursorVisible(false);
                player.hideCrafting();

                // Start of section for raycasting position and head position

                String PrefabPath = (String) player.getAttribute("PrefabPath");
                // Runs the raycast task repeatedly until it is killed, either by a right-click
                // placement or by the removal timer.
                Timer raycastTimer = new Timer(-1, 0, -1, null);
                Runnable raycastUpDate = () -> {
                    // The mask holds layer 15, where placed escalators live, so a new one can sit
                    // on an existing one. The preview uses layer 2, which is not in the mask, so
                    // the ray passes through the preview instead of hitting it.
                    int layerMask = Layer.getBitmask(new int[] {13, 15, 8, 10});
                    // The result arrives in a callback. A miss gives null, and then the preview
                    // and CollisionPoint keep their last values.
                    player.raycast(layerMask, (RaycastResult RaycastResult) -> {
                        if (RaycastResult != null) {
                            // gameobject information
                            long getObjectID = RaycastResult.getObjectGlobalID();
                            RaycastResult.isTrigger();
                            RaycastResult.getLayer();
                            RaycastResult.getInstanceID();
                            RaycastResult.getDistance();

                            // Stores the global ID of the object the ray hit.
                            player.setAttribute("HardwareID", getObjectID);
                            // position where the ray hit
                            Vector3f CollisionPoint = RaycastResult.getCollisionPoint();
                            // This is the point the right-click handler places at, so the real
                            // escalator lands where the last hit was.
                            player.setAttribute("CollisionPoint", CollisionPoint);

                            // PreviewValdalix is shared by all players, so the player's own
                            // preview is picked out by the PrefabID attribute.
                            for (Prefab Preview : PreviewValdalix) {
                                if(Preview !=null){
                                    // The attribute is set later in this handler, after the timer
                                    // has started. Its value is the ID of this player's current
                                    // preview.
                                    int PrefabID = (int) player.getAttribute("PrefabID");
                                    if(Preview.getID() == PrefabID) {
                                        Preview.moveToLocalPosition(CollisionPoint.x, CollisionPoint.y, CollisionPoint.z, -1.f);
                                        // Only yaw is applied, so the model stays upright and
                                        // faces the player's heading. The right-click placement
                                        // uses the same yaw, so the result matches the preview.
                                        Preview.setLocalRotation(0, player.getRotation().getYaw(), 0);
                                        // Records which preview is currently being moved for this
                                        // player.
                                        player.setAttribute("PreviewedPrefab", Preview);
                                    }
                                }
                            }
                        }
                    });
                };
                raycastTimer.setTask(raycastUpDate);
                raycastTimer.start();

                // Stored so the right-click handler can kill the same timer.
                player.setAttribute("raycastTimer", raycastTimer);

                // End of section

                // Preview of gameobject being placed
                //--------------------------------------------
                AssetBundle bundle = AssetBundle.loadFromFile(getPath() + "/Assets/escalator.bundle");
                PrefabAsset EscalatorAsset = PrefabAsset.loadFromAssetBundle(bundle, PrefabPath);
                Prefab prefab = new Prefab(EscalatorAsset);
                prefab.setLayer(2);
                // Starts at the player's position until the first raycast hit moves it.
                prefab.setLocalPosition(player.getPosition());
                // Added to the shared list, which the raycast loop and both removal paths search
                // by ID.
                PreviewValdalix.add(prefab);

                // The key that ties this player's raycast updates, timeout removal and right-click
                // removal to this one preview.
                player.setAttribute("PrefabID",prefab.getID());

                // Only players online now receive the preview. Someone who connects later does not
                // get it.
                for (Player AllPlayers : Server.getAllPlayers()) {
                    AllPlayers.addGameObject(prefab);
                }

                // Ends the placement if the player has not placed in time. The task captures this
                // preview's prefab directly, so it works even if PrefabID is changed later.
                Timer RemovePreviewTimer = new Timer(1f,120f, 0,null);
                Runnable RemovePreviewUpDate = () -> {
                    // If a right-click already placed the escalator, the preview is gone from the
                    // list. The loop then finds no match, and no message is sent.
                    Iterator<Prefab> RemoveEscalator = PreviewValdalix.iterator();
                    while (RemoveEscalator.hasNext()) {
                        Prefab Previewescalator = RemoveEscalator.next();
                        if(Previewescalator.getID() == prefab.getID()) {
                            for (Player AllPlayers : Server.getAllPlayers()) {
                                AllPlayers.removeGameObject(Previewescalator);
                            }
                            // Stops moving the preview and resets the flag, so the player can
                            // start a new placement from the menu.
                            raycastTimer.kill();
                            player.setAttribute("PlacingEscalator",false);
                            // Removal goes through the iterator, since removing from
                            // PreviewValdalix inside this loop would otherwise throw
                            // ConcurrentModificationException.
                            RemoveEscalator.remove();
                            player.sendYellMessage("Escalator Placing Ended",2f,true);
                        }
                    }
                };
                RemovePreviewTimer.setTask(RemovePreviewUpDate);
                RemovePreviewTimer.start();
                // Kept as an attribute for the player. The right-click path does not stop it.
                player.setAttribute("RemovePreviewTimer",RemovePreviewTimer);

                // Set last, after the preview and both timers exist. Until then, the check above
                // still sees false.
                player.setAttribute("PlacingEscalator",true);
            }
        }
    }

    /**
     * Turns the running preview into a stored escalator on a right-click. It removes the preview
     * from everyone, builds the real prefab at the last raycast hit with the player's yaw, sends
     * it to everyone, files it in its type list and inserts a database row.
     */
    @EventMethod
    public void onPlayerMouseButtonEvent(PlayerMouseButtonEvent event) throws SQLException {

        Player player = event.getPlayer();
        player.getUID();
        event.getButton();

        // The point last set by the raycast callback. It stays null until the first hit.
        Vector3f gotCollisionPoint = (Vector3f) player.getAttribute("CollisionPoint");
        // The file name chosen in the click handler. It picks the asset, the type list and the
        // stored prefab name.
        String PrefabPath = (String) player.getAttribute("PrefabPath");

        // Acts on the press only. The release event falls through, and so does a press before the
        // raycast has hit anything, as there is no point to place at yet.
        if(event.isPressed() && event.getButton() == MouseButton.Right) {
            if (Boolean.TRUE.equals(player.getAttribute("PlacingEscalator")) && gotCollisionPoint != null) {
                ((Timer) player.getAttribute("raycastTimer")).kill();
                // Identifies this player's preview among all the entries in the shared list.
                int PrefabID = (int) player.getAttribute("PrefabID");
                Iterator<Prefab> RemoveEscalator = PreviewValdalix.iterator();
                while (RemoveEscalator.hasNext()) {
                    Prefab Previewescalator = RemoveEscalator.next();
                    if(Previewescalator.getID() == PrefabID) {
                        for (Player AllPlayers : Server.getAllPlayers()) {
                            AllPlayers.removeGameObject(Previewescalator);
                        }
                        // Removal goes through the iterator so the shared list can be changed
                        // during the loop.
                        RemoveEscalator.remove();
                    }
                }
                // Real escalator
                //--------------------------------------------
                AssetBundle bundle = AssetBundle.loadFromFile(getPath() + "/Assets/escalator.bundle");
                PrefabAsset asset = PrefabAsset.loadFromAssetBundle(bundle, PrefabPath);
                Prefab prefab = new Prefab(asset);
                // Layer 15 puts the escalator in reach of the Delete raycast and in the placement
                // raycast mask. Later valdalix can therefore be placed on top of it.
                prefab.setLayer(15);
                // Placed at the stored hit point, not at the preview's position. The two match
                // only as of the last raycast.
                prefab.setLocalPosition(gotCollisionPoint.x, gotCollisionPoint.y, gotCollisionPoint.z);
                prefab.setLocalRotation(0, player.getRotation().getYaw(), 0);

                // Every online player receives it now, as they did the preview. Players who join
                // later get it from the lists on connect.
                for (Player AllPlayers : Server.getAllPlayers()) {
                    AllPlayers.addGameObject(prefab);
                }

                // Same routing by exact file name as in onEnable. A file name outside these eight
                // joins no list, so later players would not receive it.
                if(PrefabPath.equals("escalator_long_Up.prefab")) {
                    Escalator_Long_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_long_Down.prefab")) {
                    Escalator_Long_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_medium_Up.prefab")) {
                    Escalator_Medium_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_medium_Down.prefab")) {
                    Escalator_Medium_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_short_Up.prefab")) {
                    Escalator_Short_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_short_Down.prefab")) {
                    Escalator_Short_Down.add(prefab);
                } else if(PrefabPath.equals("escalator_supershort_Up.prefab")) {
                    Escalator_Supershort_Up.add(prefab);
                } else if(PrefabPath.equals("escalator_supershort_Down.prefab")) {
                    Escalator_Supershort_Down.add(prefab);
                }

                // Position and rotation are stored in their text forms, which onEnable parses back
                // with fromString. PlayerUID records the owner for the Delete check. The stored ID
                // is valid only until the next start, when onEnable rewrites it.
                database.executeUpdate("INSERT INTO `EscalatorDB` (PlayerUID, EscalatorLocation, EscalatorRotation, EscalatorPrefabID, EscalatorPrefabName) VALUES ('" + player.getUID() + "','" + prefab.getLocalPosition() + "','" + prefab.getLocalRotation() + "','" + prefab.getID() + "','" + PrefabPath + "');");

                // Ends the placement, so a further right-click does nothing until a type button is
                // clicked again.
                player.setAttribute("PlacingEscalator",false);
            }
        }
    }

    /**
     * Deletes the escalator the player is looking at when Delete is pressed. The ray hits only
     * layer 15. The hit object's ID is searched for in each of the eight lists. If it is found,
     * admins remove it at once, and other players only if the stored row names them as owner.
     */
    @EventMethod
    public void onPlayerKeyInputEvent(PlayerKeyEvent event) throws SQLException {
        Player player = event.getPlayer();
        player.getName();
        // Captured before the raycast, for use in the owner query inside the callback.
        String PlayerUID = player.getUID();

        // checks for the Delete key
        if(event.isPressed() && event.getKey() == Key.Delete) {
            // Only layer 15 is hit, and only placed and restored escalators are put on it. The ray
            // cannot remove the preview or other objects.
            int layerMask = Layer.getBitmask(new int[] {15});

            player.raycast(layerMask,(RaycastResult RaycastResult) -> {
                if(RaycastResult != null) {
                    // Compared with each prefab's int ID. The int widens to long, so for example
                    // ID 42 equals global ID 42L.
                    long getObjectID = RaycastResult.getObjectGlobalID();

                    // Long Up
                    for (Prefab Escalator : Escalator_Long_Up) {
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            // Admins skip the owner lookup and delete through the main connection.
                            if (player.isAdmin()) {
                                // A second pass with an explicit iterator does the removal,
                                // because the enclosing for-each cannot remove safely.
                                Iterator<Prefab> RemoveEscalator = Escalator_Long_Up.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        // Every online player loses the object, not only the one
                                        // who pressed Delete.
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Deleted by the ID that onEnable refreshed or the insert
                                        // wrote, so the row and the live prefab match.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // The query filters on both ID and PlayerUID, so a row comes back
                                // only if this player owns the escalator. Anyone else gets no row
                                // and nothing happens.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        // Checks the owner a second time against the returned row
                                        // before anything is removed.
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Long_Up.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    // A database failure is logged, and the escalator stays both
                                    // in the world and in the list.
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Prefab IDs are unique, so the list holds nothing more to find. Leaving here
                            // also keeps the for-each from stepping on the list changed above.
                            break;
                        }
                    }

                    // Long Down
                    for (Prefab Escalator : Escalator_Long_Down) {
                        // Escalator_Long_Down gets the same search, owner check and removal as
                        // Escalator_Long_Up above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Long_Down.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete for this list, by the same refreshed prefab
                                        // ID.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // The owner-only query for this list: no row means the player is
                                // not the owner, and nothing is removed.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Long_Down.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Leaves this list once the match is handled, for the same reason as
                            // the first loop.
                            break;
                        }
                    }

                    // Medium UP
                    for (Prefab Escalator : Escalator_Medium_Up) {
                        // Escalator_Medium_Up gets the same steps as the lists above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Medium_Up.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID, done while the prefab is
                                        // removed from this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Non-owners get no row back here, so nothing is removed for them.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Medium_Up.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of this list after the match.
                            break;
                        }
                    }

                    // Medium Down
                    for (Prefab Escalator : Escalator_Medium_Down) {
                        // Escalator_Medium_Down gets the same steps as the lists above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Medium_Down.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID for this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Owner-only lookup for this list, through the second connection.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Medium_Down.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of this list after the match.
                            break;
                        }
                    }

                    // Short Up
                    for (Prefab Escalator : Escalator_Short_Up) {
                        // Escalator_Short_Up gets the same steps as the lists above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Short_Up.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID for this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Owner-only lookup for this list. A missing row leaves the
                                // escalator in place.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Short_Up.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of this list after the match.
                            break;
                        }
                    }

                    // Short Down
                    for (Prefab Escalator : Escalator_Short_Down) {
                        // Escalator_Short_Down gets the same steps as the lists above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Short_Down.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID for this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Owner-only lookup for this list, through the second connection.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Short_Down.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of this list after the match.
                            break;
                        }
                    }

                    // Supershort Up
                    for (Prefab Escalator : Escalator_Supershort_Up) {
                        // Escalator_Supershort_Up gets the same steps as the lists above.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Supershort_Up.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID for this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Owner-only lookup for this list. A missing row leaves the
                                // escalator in place.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Supershort_Up.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of this list after the match.
                            break;
                        }
                    }

                    // Supershort Down
                    for (Prefab Escalator : Escalator_Supershort_Down) {
                        // Escalator_Supershort_Down, the last of the eight lists, gets the same
                        // steps. A hit that matches none of the lists removes nothing.
                        long GetEscalatorID = Escalator.getID();
                        if (getObjectID == GetEscalatorID) {
                            if (player.isAdmin()) {
                                Iterator<Prefab> RemoveEscalator = Escalator_Supershort_Down.iterator();
                                while (RemoveEscalator.hasNext()) {
                                    Prefab escalator = RemoveEscalator.next();
                                    if(escalator.getID() == Escalator.getID()) {
                                        for (Player AllPlayers : Server.getAllPlayers()) {
                                            AllPlayers.removeGameObject(escalator);
                                        }
                                        // Admin delete by prefab ID for this list.
                                        database.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                        RemoveEscalator.remove();
                                    }
                                }
                            }  else {
                                // Owner-only lookup for this list, through the second connection.
                                try (ResultSet EscalatorResult = ownerCheckDatabase.executeQuery("SELECT * FROM `EscalatorDB` WHERE EscalatorPrefabID = '" + Escalator.getID() + "' AND PlayerUID = '" + PlayerUID + "'")) {
                                    if(EscalatorResult.next()) {
                                        String getPlayerUID = EscalatorResult.getString("PlayerUID");
                                        if (player.getUID().equals(getPlayerUID)) {
                                            Iterator<Prefab> RemoveEscalator = Escalator_Supershort_Down.iterator();
                                            while (RemoveEscalator.hasNext()) {
                                                Prefab escalator = RemoveEscalator.next();
                                                if(escalator.getID() == Escalator.getID()) {
                                                    for (Player AllPlayers : Server.getAllPlayers()) {
                                                        AllPlayers.removeGameObject(escalator);
                                                    }
                                                    ownerCheckDatabase.executeUpdate("DELETE FROM `EscalatorDB` WHERE `EscalatorPrefabID` = '" + Escalator.getID() + "'");
                                                    RemoveEscalator.remove();
                                                }
                                            }
                                        }
                                    }
                                } catch (SQLException ex) {
                                    // Logged like the other lists. A failure leaves both the list
                                    // and the world unchanged.
                                    Logger.getLogger(Valdalix.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }
                            // Ends the search of the last list once the match is handled.
                            break;
                        }
                    }
                }
            });
        }
    }
}
