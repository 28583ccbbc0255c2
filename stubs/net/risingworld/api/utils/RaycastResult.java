/* Stand-in of the game server's API, not the real server: what a player's ray hit. */
package net.risingworld.api.utils;

public class RaycastResult {

    private final long objectGlobalID;
    private final Vector3f collisionPoint;
    private final int layer;
    private final float distance;

    /** An object ID of 0 is a hit on no game object, such as terrain. */
    public RaycastResult(long objectGlobalID, Vector3f collisionPoint, int layer, float distance) {
        this.objectGlobalID = objectGlobalID;
        this.collisionPoint = collisionPoint;
        this.layer = layer;
        this.distance = distance;
    }

    public long getObjectGlobalID() {
        return objectGlobalID;
    }

    public Vector3f getCollisionPoint() {
        return collisionPoint;
    }

    public boolean isTrigger() {
        return false;
    }

    public int getLayer() {
        return layer;
    }

    public long getInstanceID() {
        return objectGlobalID;
    }

    public float getDistance() {
        return distance;
    }
}
