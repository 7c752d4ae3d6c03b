package unnamed;

/**
 * A side or the baseline of a widget (its owner, of a type), connected to the target anchor of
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

    public final ConstraintWidget owner;
    public final Type type;
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    /** The margin to the anchor it is connected to. */
    public int getMargin() {
        return margin;
    }
}
