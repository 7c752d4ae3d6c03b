package unnamed;

/**
 * Material's rounded corner, with the radius it carries readable here: -1 when it carries none.
 */
public class RoundedCornerTreatment extends com.google.android.material.shape.RoundedCornerTreatment {
    public float radius = -1;
}
