/* Stand-in of the game server's API, not the real server: screens that UI elements go on. */
package net.risingworld.api.ui;

public enum UITarget {
    Crafting
}
