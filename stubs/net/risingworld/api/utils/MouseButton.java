/* Stand-in of the game server's API, not the real server: mouse buttons. */
package net.risingworld.api.utils;

public enum MouseButton {
    Right
}
