/* Stand-in of the game server's API, not the real server: physics layers. */
package net.risingworld.api.utils;

public class Layer {

    /** One bit per layer number. */
    public static int getBitmask(int... layers) {
        int mask = 0;
        for (int layer : layers) {
            mask |= 1 << layer;
        }
        return mask;
    }
}
