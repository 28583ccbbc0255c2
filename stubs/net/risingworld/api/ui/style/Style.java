/* Stand-in of the game server's API, not the real server: a UI element's style properties. */
package net.risingworld.api.ui.style;

public class Style {

    public final StyleProperty textAlign = new StyleProperty();
    public final StyleProperty borderBottomWidth = new StyleProperty();
    public final StyleProperty backgroundColor = new StyleProperty();
    public final StyleProperty borderBottomColor = new StyleProperty();
    public final StyleProperty color = new StyleProperty();
}
