/* Stand-in of the game server's API, not the real server: a class that takes events. */
package net.risingworld.api.events;

public interface Listener {
}
