package unnamed;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

/**
 * The corner and edge treatments of a {@link ShapeAppearanceModel}.
 */
public class ShapeUtils {

    /** A cut corner for {@link CornerFamily#CUT}, else a rounded one. */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == CornerFamily.CUT) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    public static CornerTreatment createDefaultCornerTreatment() {
        return new RoundedCornerTreatment();
    }

    public static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }
}
