package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A position that a widget run resolves. It follows the nodes in targets and is followed by its
 * dependencies. Once all of targets are resolved it takes the value of its anchor in targets plus
 * its offset: marginFactor times the size marginDependency when that is set, else margin.
 */
public class ResolutionAnchor implements DependencyNode {
    public final WidgetRun run;
    /** the nodes it follows */
    public final List<ResolutionAnchor> targets = new ArrayList<>();
    /** the nodes that follow it */
    public final List<DependencyNode> dependencies = new ArrayList<>();
    /** the offset in pixels */
    public int margin;
    /** the offset as a factor of the size marginDependency */
    public int marginFactor;
    public ResolutionDimension marginDependency;
    /** the value, once resolved */
    public int value;
    public boolean resolved;

    public ResolutionAnchor(WidgetRun run) {
        this.run = run;
    }

    /** Resolves it to value, once, and tells the nodes that follow it. */
    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (DependencyNode node : new ArrayList<>(dependencies)) {
            node.applyTo(this);
        }
    }

    @Override
    public void applyTo(DependencyNode node) {
        ResolutionAnchor target = null;
        for (ResolutionAnchor anchor : targets) {
            if (!anchor.resolved) {
                return;
            }
            if (target == null && !(anchor instanceof ResolutionDimension)) {
                target = anchor;
            }
        }
        if (target != null && (marginDependency == null || marginDependency.resolved)) {
            resolve(target.value + (marginDependency != null ? marginFactor * marginDependency.value : margin));
        }
    }
}
