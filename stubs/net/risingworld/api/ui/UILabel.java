/* Stand-in of the game server's API, not the real server: a UI element showing text. */
package net.risingworld.api.ui;

public class UILabel extends UIElement {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setFontColor(float r, float g, float b, float a) {
    }

    public void setFontSize(float size) {
    }

    public void setRichTextEnabled(boolean enabled) {
    }
}
