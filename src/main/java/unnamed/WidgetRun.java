/*
 * Models one layout axis of a ConstraintWidget as dependency nodes, a start anchor, an end anchor
 * and a size. connectWithOffset and connectWithDimension wire nodes together through their targets
 * and dependencies lists. getTargetNode and getTargetNodeForAxis map a constraint's target to the
 * matching node of the target widget's run. resolveDimension fixes the size by resolutionType,
 * reading this widget's limits, its other axis or its parent's run. resolveBetween then places
 * start and end between two resolved targets using the widget's bias, and subclasses supply
 * dependency building, application and reset.
 */
package unnamed;

/**
 * Abstract layout run for one axis of a widget: a start and end anchor plus a size node.
 * Orientation 0 uses the widget's horizontalRun, any other value its verticalRun.
 */
public abstract class WidgetRun implements DependencyNode {
    /**
     * Selects the sizing rule in resolveDimension: 0 clamps the space given, 1 clamps the run's
     * own wrap size and caps it by that space, 2 takes a percent of the parent, 3 follows the
     * other axis through the dimension ratio, and any other value leaves the size unresolved.
     */
    public int resolutionType;
    public RunGroup group;
    public ConstraintWidget.DimensionBehavior dimensionBehavior;
    public ResolutionDimension dimension = new ResolutionDimension(this);
    public int resolvedSize = 0;
    /**
     * isResolved reports this flag, which is separate from dimension.resolved used by
     * getResolvedValue and resolveBetween.
     */
    public boolean resolved = false;
    public ResolutionAnchor start = new ResolutionAnchor(this);
    public ResolutionAnchor end = new ResolutionAnchor(this);
    public Alignment alignment = Alignment.NONE;
    public ConstraintWidget widget;


    public WidgetRun(ConstraintWidget parentWidget) {
        this.widget = parentWidget;
    }

    /**
     * Links the two anchors both ways: startAnchor keeps endAnchor in its targets with the offset
     * as margin, and endAnchor keeps startAnchor in its dependencies.
     */
    public final void connectWithOffset(ResolutionAnchor startAnchor, ResolutionAnchor endAnchor, int offset) {
        startAnchor.targets.add(endAnchor);
        startAnchor.margin = offset;
        endAnchor.dependencies.add(startAnchor);
    }

    /**
     * anchor gets anchor2 and this run's own dimension as targets and keeps datum as marginFactor
     * and dim as marginDependency. anchor2 and dim both list anchor as a dependency, so either of
     * them can reach it when it changes.
     */
    public final void connectWithDimension(ResolutionAnchor anchor, ResolutionAnchor anchor2, int datum, ResolutionDimension dim) {
        anchor.targets.add(anchor2);
        anchor.targets.add(this.dimension);
        anchor.marginFactor = datum;
        anchor.marginDependency = dim;
        anchor2.dependencies.add(anchor);
        dim.dependencies.add(anchor);
    }

    /**
     * Clamps a size to the widget's limits for one axis: the least and greatest match-constraint
     * width for orientation 0, height otherwise. A maximum of 0 or less is not applied. Example:
     * size 50, minimum 80 and no maximum give 80.
     */
    public final int resolveWithLimits(int size, int orientation) {
        int resolvedDimension = size;
        if (orientation == 0) {
            int maxDimension = this.widget.matchConstraintMaxWidth;
            resolvedDimension = Math.max(this.widget.matchConstraintMinWidth, resolvedDimension);
            // A maximum of 0 or less is not applied. Example: size 500 with minimum 0 and maximum
            // 300 gives 300.
            if (maxDimension > 0) {
                resolvedDimension = Math.min(maxDimension, resolvedDimension);
            }
            if (resolvedDimension == size) {
                return size;
            }
        } else {
            int maxDimension2 = this.widget.matchConstraintMaxHeight;
            resolvedDimension = Math.max(this.widget.matchConstraintMinHeight, resolvedDimension);
            if (maxDimension2 > 0) {
                resolvedDimension = Math.min(maxDimension2, resolvedDimension);
            }
            if (resolvedDimension == size) {
                return size;
            }
        }
        return resolvedDimension;
    }

    /**
     * Chooses the run from the target anchor's own side: LEFT and RIGHT map to the horizontal run,
     * TOP, BOTTOM and BASELINE to the vertical run. It returns null when there is no target or for
     * any other type, and resolveBetween uses the result without a null check, so both anchors
     * passed there must have targets of these types.
     */
    public final ResolutionAnchor getTargetNode(ConstraintAnchor anchor) {
        ConstraintAnchor targetAnchor = anchor.target;
        if (targetAnchor == null) {
            return null;
        }
        ConstraintWidget targetWidget = targetAnchor.owner;
        switch (targetAnchor.type) {
            case LEFT:
                return targetWidget.horizontalRun.start;
            case RIGHT:
                return targetWidget.horizontalRun.end;
            case TOP:
                return targetWidget.verticalRun.start;
            case BOTTOM:
                return targetWidget.verticalRun.end;
            case BASELINE:
                return targetWidget.verticalRun.baseline;
            default:
                return null;
        }
    }

    /**
     * Unlike getTargetNode, the run comes from orientation, not from the anchor type. Example: a
     * TOP target with orientation 0 gives the horizontal run's start. BASELINE and other types
     * give null.
     */
    public final ResolutionAnchor getTargetNodeForAxis(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor constraintAnchor = anchor.target;
        if (constraintAnchor == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        WidgetRun run = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        switch (constraintAnchor.type) {
            case LEFT:
            case TOP:
                return run.start;
            case RIGHT:
            case BOTTOM:
                return run.end;
            default:
                return null;
        }
    }

    /**
     * Returns 0 until the dimension is resolved, so 0 also stands for not yet known.
     */
    public long getResolvedValue() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * wrapDimension is the space offered for this axis. Example for type 1: wrap size 120, no
     * limits and 100 offered give 100. Types 2 and 3 return without resolving when what they
     * depend on is not yet resolved, so the call must be made again later.
     */
    public final void resolveDimension(int orientation, int wrapDimension) {
        WidgetRun otherRun;
        int resolvedDimension = 0;
        switch (this.resolutionType) {
            case 0:
                this.dimension.resolve(resolveWithLimits(wrapDimension, orientation));
                return;
            case 1:
                int resolvedDimension2 = resolveWithLimits(this.dimension.wrapValue, orientation);
                this.dimension.resolve(Math.min(resolvedDimension2, wrapDimension));
                return;
            case 2:
                ConstraintWidget parent = this.widget.getParent();
                if (parent == null) {
                    return;
                }
                ResolutionDimension resolvedTarget = orientation == 0 ? parent.horizontalRun.dimension : parent.verticalRun.dimension;
                if (resolvedTarget.resolved) {
                    ConstraintWidget constraintWidget = this.widget;
                    // Adding 0.5 before the int cast rounds to nearest. Example: 0.5 × 301 =
                    // 150.5, plus 0.5 gives 151.
                    this.dimension.resolve(resolveWithLimits((int) ((orientation == 0 ? constraintWidget.matchConstraintPercentWidth : constraintWidget.matchConstraintPercentHeight) * resolvedTarget.value + 0.5f), orientation));
                    return;
                }
                return;
            case 3:
                // When both axes are match-constraint with ratio sizing, neither can be derived
                // from the other, so nothing is resolved.
                if (this.widget.horizontalRun.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && this.widget.horizontalRun.resolutionType == 3) {
                    ConstraintWidget constraintWidget2 = this.widget;
                    if (constraintWidget2.verticalRun.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && this.widget.verticalRun.resolutionType == 3) {
                        return;
                    }
                }
                // the size follows from the other axis through the dimension ratio
                if (orientation == 0) {
                    otherRun = this.widget.verticalRun;
                } else {
                    otherRun = this.widget.horizontalRun;
                }
                if (otherRun.dimension.resolved) {
                    ConstraintWidget constraintWidget3 = this.widget;
                    float ratio = constraintWidget3.getDimensionRatio();
                    if (orientation == 1) {
                        // Height is width divided by the ratio and width is height times it.
                        // Example: ratio 2 with a resolved width of 100 gives a height of 50.
                        resolvedDimension = (int) ((otherRun.dimension.value / ratio) + 0.5f);
                    } else {
                        resolvedDimension = (int) ((otherRun.dimension.value * ratio) + 0.5f);
                    }
                    this.dimension.resolve(resolvedDimension);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void resolveBetween(DependencyNode node, ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int orientation) {
        ResolutionAnchor targetAnchor = getTargetNode(constraintAnchor);
        ResolutionAnchor targetAnchor2 = getTargetNode(constraintAnchor2);
        if (targetAnchor.resolved && targetAnchor2.resolved) {
            // The usable span runs from the first target plus its margin to the second target
            // minus its margin. Nothing happens unless both targets are resolved, so the caller
            // must call again once they are.
            int marginLeft = targetAnchor.value + constraintAnchor.getMargin();
            int marginRight = targetAnchor2.value - constraintAnchor2.getMargin();
            int distance = marginRight - marginLeft;
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                resolveDimension(orientation, distance);
            }
            if (this.dimension.resolved) {
                // When the size exactly fills the span, the edges are the span ends and the bias
                // does not matter.
                if (this.dimension.value == distance) {
                    this.start.resolve(marginLeft);
                    this.end.resolve(marginRight);
                    return;
                }
                float bias = orientation == 0 ? this.widget.getHorizontalBiasPercent() : this.widget.getVerticalBiasPercent();
                // both sides on the same node: center on it, ignoring margins
                if (targetAnchor == targetAnchor2) {
                    marginLeft = targetAnchor.value;
                    marginRight = targetAnchor2.value;
                    bias = 0.5f;
                }
                // The extra space is split by bias, with 0.5 added to round. Example: span 0 to
                // 200, size 100, bias 0.5 gives start (int)(0.5 + 100 × 0.5) = 50 and end 150.
                this.start.resolve((int) (marginLeft + 0.5f + (((marginRight - marginLeft) - this.dimension.value) * bias)));
                // end is derived from start so the run keeps exactly its resolved size.
                this.end.resolve(this.start.value + this.dimension.value);
            }
        }
    }

    /**
     * No-op defaults that subclasses can override to react when a dependency resolves or is added.
     */
    public void onDependencyResolved(DependencyNode dependencyNode) {
    }

    public void onDependencyAdded(DependencyNode dependencyNode) {
    }

    @Override
    public abstract void applyTo(DependencyNode dependencyNode);

    public abstract void applyResolution();

    public abstract void computeDependencies();

    public abstract void resetResolution();

    public abstract boolean supportsWrapComputation();

    public enum Alignment {
        NONE,
        START,
        END,
        CENTER
    }
}
