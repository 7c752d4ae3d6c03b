package unnamed;

/**
 * A side or the baseline of a widget (its owner b_3, of type c), connected to the anchor d of
 * another widget with a margin.
 */
public class ConstraintAnchor {
    public enum Type {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE
    }

    public final ConstraintWidget b_3;
    public final Type c;
    public ConstraintAnchor d;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.b_3 = owner;
        this.c = type;
    }

    /** The margin to the anchor it is connected to. */
    public int b() {
        return margin;
    }
}
