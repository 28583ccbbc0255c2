/* Stand-in of the game server's API, not the real server: keyboard keys. */
package net.risingworld.api.utils;

public enum Key {
    Delete
}
