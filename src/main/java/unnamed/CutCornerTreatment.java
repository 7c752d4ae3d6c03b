package unnamed;

/**
 * Material's cut corner, with the size it carries readable here: -1 when it carries none.
 */
public class CutCornerTreatment extends com.google.android.material.shape.CutCornerTreatment {
    public float size = -1;
}
