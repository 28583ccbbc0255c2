/*
 * Stand-in of the game server's API, not the real server: a UI panel or element. Nothing is drawn
 * here, so the looks (size, position, border, colours) are taken and not kept; what decides a
 * click is: the ID, whether it is clickable and visible, and the children.
 */
package net.risingworld.api.ui;

import java.util.ArrayList;
import java.util.List;

import net.risingworld.api.ui.style.Style;

public class UIElement {

    private static int nextID = 1;

    public final Style style = new Style();
    public final Style hoverStyle = new Style();

    private final int id = nextID++;
    private final List<UIElement> children = new ArrayList<>();
    private boolean clickable;
    private boolean visible = true;

    public int getID() {
        return id;
    }

    public void setSize(float width, float height, boolean relative) {
    }

    public void setPosition(float x, float y, boolean relative) {
    }

    public void setBorderEdgeRadius(float radius, boolean relative) {
    }

    public void setBorder(float width) {
    }

    public void setBorderColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setBackgroundColor(float r, float g, float b, float a) {
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void addChild(UIElement child) {
        children.add(child);
    }

    /** Host: the visible, clickable label in this visible element whose text, tags left out, is this. */
    public UILabel findClickable(String text) {
        if (!visible) {
            return null;
        }
        if (clickable && this instanceof UILabel
                && ((UILabel) this).getText().replaceAll("<[^>]*>", "").trim().equals(text)) {
            return (UILabel) this;
        }
        for (UIElement child : children) {
            UILabel found = child.findClickable(text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
