package unnamed;

/**
 * A widget of a constraint layout: its horizontal run e and vertical run f, the limits of a
 * match-constraint size (least o and greatest p width, least r and greatest s height; a greatest
 * of 0 is none), the share of the parent's width q and height t of a percent size, its parent,
 * its width to height ratio and its biases.
 */
public class ConstraintWidget {
    public enum DimensionBehavior {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    public final Run e = new Run(this);
    public final Run f = new Run(this);
    public int o, p, r, s;
    public float q = 1, t = 1;
    public ConstraintWidget parent;
    public float dimensionRatio = 1;
    public float horizontalBias = 0.5f, verticalBias = 0.5f;

    public ConstraintWidget E() {
        return parent;
    }

    public float r() {
        return dimensionRatio;
    }

    public float u() {
        return horizontalBias;
    }

    public float I() {
        return verticalBias;
    }

    /**
     * The run of one axis: e is its size, k its baseline. Once its start and size are resolved,
     * its end follows.
     */
    public static class Run extends WidgetRun {
        public final ResolutionDimension e = dimension;
        public final ResolutionAnchor k = new ResolutionAnchor(this);

        public Run(ConstraintWidget widget) {
            super(widget);
        }

        @Override
        public void applyTo(DependencyNode dependencyNode) {
            if (start.j && dimension.j) {
                end.d(start.g + dimension.g);
            }
        }

        @Override
        public void applyResolution() {
            resolved = start.j && end.j && dimension.j;
        }

        @Override
        public void computeDependencies() {
            start.k.add(this);
            dimension.k.add(this);
        }

        @Override
        public void resetResolution() {
            start.j = end.j = dimension.j = k.j = resolved = false;
        }

        @Override
        public boolean supportsWrapComputation() {
            return dimensionBehavior != DimensionBehavior.MATCH_CONSTRAINT;
        }
    }
}
