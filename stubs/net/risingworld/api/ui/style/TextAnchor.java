/* Stand-in of the game server's API, not the real server: text alignments. */
package net.risingworld.api.ui.style;

public enum TextAnchor {
    MiddleCenter
}
