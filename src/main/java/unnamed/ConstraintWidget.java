package unnamed;

/**
 * A widget of a constraint layout: its horizontal and vertical runs, the limits of a
 * match-constraint size (a greatest of 0 is none), the share of the parent's width and height of a
 * percent size, its parent, its width to height ratio and its biases.
 */
public class ConstraintWidget {
    public enum DimensionBehavior {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }

    public final Run horizontalRun = new Run(this);
    public final Run verticalRun = new Run(this);
    public int matchConstraintMinWidth, matchConstraintMaxWidth, matchConstraintMinHeight, matchConstraintMaxHeight;
    public float matchConstraintPercentWidth = 1, matchConstraintPercentHeight = 1;
    public ConstraintWidget parent;
    public float dimensionRatio = 1;
    public float horizontalBias = 0.5f, verticalBias = 0.5f;

    public ConstraintWidget getParent() {
        return parent;
    }

    public float getDimensionRatio() {
        return dimensionRatio;
    }

    public float getHorizontalBiasPercent() {
        return horizontalBias;
    }

    public float getVerticalBiasPercent() {
        return verticalBias;
    }

    /**
     * The run of one axis, with its baseline. Once its start and size are resolved, its end
     * follows.
     */
    public static class Run extends WidgetRun {
        public final ResolutionAnchor baseline = new ResolutionAnchor(this);

        public Run(ConstraintWidget widget) {
            super(widget);
        }

        @Override
        public void applyTo(DependencyNode dependencyNode) {
            if (start.resolved && dimension.resolved) {
                end.resolve(start.value + dimension.value);
            }
        }

        @Override
        public void applyResolution() {
            resolved = start.resolved && end.resolved && dimension.resolved;
        }

        @Override
        public void computeDependencies() {
            start.dependencies.add(this);
            dimension.dependencies.add(this);
        }

        @Override
        public void resetResolution() {
            start.resolved = end.resolved = dimension.resolved = baseline.resolved = resolved = false;
        }

        @Override
        public boolean supportsWrapComputation() {
            return dimensionBehavior != DimensionBehavior.MATCH_CONSTRAINT;
        }
    }
}
