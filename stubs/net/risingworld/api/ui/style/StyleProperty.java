/*
 * Stand-in of the game server's API, not the real server: one style property. Nothing is drawn
 * here, so the value is taken and not kept.
 */
package net.risingworld.api.ui.style;

public class StyleProperty {

    public void set(Object... value) {
    }
}
