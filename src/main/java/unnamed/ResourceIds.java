package unnamed;

/**
 * Holds a resource id.
 */
public abstract class ResourceIds {
    /**
     * Set once in the static block; being final, it cannot change afterwards.
     */
    public static final int resourceId;

    static {
        resourceId = 2131296954;
    }
}
