/*
 * Stand-in of the game server's API, not the real server: a connected player. It keeps what the
 * player was sent and what the host says the player does (keys, mouse, clicks, aim).
 */
package net.risingworld.api.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.risingworld.api.Server;
import net.risingworld.api.events.player.PlayerKeyEvent;
import net.risingworld.api.events.player.PlayerMouseButtonEvent;
import net.risingworld.api.events.player.ui.PlayerUIElementClickEvent;
import net.risingworld.api.ui.UIElement;
import net.risingworld.api.ui.UILabel;
import net.risingworld.api.ui.UITarget;
import net.risingworld.api.utils.Key;
import net.risingworld.api.utils.MouseButton;
import net.risingworld.api.utils.Quaternion;
import net.risingworld.api.utils.RaycastResult;
import net.risingworld.api.utils.Vector3f;
import net.risingworld.api.worldelements.Prefab;

public class Player {

    private final String name;
    private final String uid;
    private final boolean admin;
    private final Vector3f position;
    private final Quaternion rotation;
    private final Map<String, Object> attributes = new HashMap<>();
    private final List<Prefab> gameObjects = new ArrayList<>();
    private final Map<UIElement, UITarget> uiElements = new LinkedHashMap<>();
    private final Set<Key> keys = EnumSet.noneOf(Key.class);
    private final List<String> yells = new ArrayList<>();
    private boolean listenForKeyInput;
    private boolean listenForMouseInput;
    private boolean mouseCursorVisible = true;
    private boolean craftingVisible;
    private Vector3f aimPoint;
    private int aimLayer;
    private Prefab aimObject;

    public Player(String name, String uid, boolean admin, Vector3f position, float yaw) {
        this.name = name;
        this.uid = uid;
        this.admin = admin;
        this.position = position;
        this.rotation = new Quaternion(0, yaw, 0);
    }

    public String getName() {
        return name;
    }

    public String getUID() {
        return uid;
    }

    public boolean isAdmin() {
        return admin;
    }

    public Vector3f getPosition() {
        return position;
    }

    public Quaternion getRotation() {
        return rotation;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void registerKeys(Key... keys) {
        Collections.addAll(this.keys, keys);
    }

    public void setListenForKeyInput(boolean listen) {
        listenForKeyInput = listen;
    }

    public void setListenForMouseInput(boolean listen) {
        listenForMouseInput = listen;
    }

    public void addGameObject(Prefab prefab) {
        if (!gameObjects.contains(prefab)) {
            gameObjects.add(prefab);
        }
    }

    public void removeGameObject(Prefab prefab) {
        gameObjects.remove(prefab);
    }

    /** Host: the game objects this player was sent and still has. */
    public List<Prefab> getGameObjects() {
        return Collections.unmodifiableList(gameObjects);
    }

    public void addUIElement(UIElement element, UITarget target) {
        uiElements.put(element, target);
    }

    /** Host: the panels this player was sent. */
    public List<UIElement> getUIElements() {
        return new ArrayList<>(uiElements.keySet());
    }

    public void setMouseCursorVisible(boolean visible) {
        mouseCursorVisible = visible;
    }

    public boolean isMouseCursorVisible() {
        return mouseCursorVisible;
    }

    /** Host: the player opens the crafting screen. */
    public void showCrafting() {
        craftingVisible = true;
    }

    public void hideCrafting() {
        craftingVisible = false;
    }

    public boolean isCraftingVisible() {
        return craftingVisible;
    }

    public void sendYellMessage(String message, float duration, boolean important) {
        System.out.println("[yell to " + name + "] " + message);
        yells.add(message);
    }

    /** Host: the yell messages this player was sent. */
    public List<String> getYells() {
        return yells;
    }

    /** Answers at once from what the player aims at: that hit if its layer is in the mask, else null. */
    public void raycast(int layerMask, Consumer<RaycastResult> callback) {
        Vector3f point = aimObject != null ? aimObject.getLocalPosition() : aimPoint;
        int layer = aimObject != null ? aimObject.getLayer() : aimLayer;
        if (point == null || (layerMask & (1 << layer)) == 0) {
            callback.accept(null);
            return;
        }
        float dx = point.x - position.x, dy = point.y - position.y, dz = point.z - position.z;
        callback.accept(new RaycastResult(aimObject != null ? aimObject.getID() : 0,
                new Vector3f(point.x, point.y, point.z), layer, (float) Math.sqrt(dx * dx + dy * dy + dz * dz)));
    }

    /** Host: the player aims at a point on this layer, such as terrain. */
    public void aimAt(Vector3f point, int layer) {
        aimPoint = point;
        aimLayer = layer;
        aimObject = null;
    }

    /** Host: the player aims at this game object. */
    public void aimAt(Prefab object) {
        aimObject = object;
    }

    /** Host: the player presses and releases a key; it reaches the plugins only if registered while listening. */
    public void pressKey(Key key) {
        if (listenForKeyInput && keys.contains(key)) {
            Server.post(new PlayerKeyEvent(this, key, true));
            Server.post(new PlayerKeyEvent(this, key, false));
        }
    }

    /** Host: the player presses and releases a mouse button; it reaches the plugins only while listening. */
    public void pressMouseButton(MouseButton button) {
        if (listenForMouseInput) {
            Server.post(new PlayerMouseButtonEvent(this, button, true));
            Server.post(new PlayerMouseButtonEvent(this, button, false));
        }
    }

    /** Host: the player clicks the clickable label showing this text on a visible panel of an open screen. */
    public void click(String text) {
        for (Map.Entry<UIElement, UITarget> panel : uiElements.entrySet()) {
            UILabel label = panel.getValue() == UITarget.Crafting && !craftingVisible ? null : panel.getKey().findClickable(text);
            if (label != null) {
                Server.post(new PlayerUIElementClickEvent(this, label));
                return;
            }
        }
    }
}
