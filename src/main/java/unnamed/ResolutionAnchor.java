package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A position that a widget run resolves. It follows the nodes in l and is followed by those in k.
 * Once all of l are resolved it takes the value of its anchor in l plus its offset: h times the
 * size i when i is set, else f.
 */
public class ResolutionAnchor implements DependencyNode {
    public final WidgetRun run;
    /** the nodes it follows */
    public final List<ResolutionAnchor> l = new ArrayList<>();
    /** the nodes that follow it */
    public final List<DependencyNode> k = new ArrayList<>();
    /** the offset in pixels */
    public int f;
    /** the offset as a factor of the size i */
    public int h;
    public ResolutionDimension i;
    /** the value, once resolved */
    public int g;
    public boolean j;

    public ResolutionAnchor(WidgetRun run) {
        this.run = run;
    }

    /** Resolves it to value, once, and tells the nodes that follow it. */
    public void d(int value) {
        if (j) {
            return;
        }
        j = true;
        g = value;
        for (DependencyNode node : new ArrayList<>(k)) {
            node.applyTo(this);
        }
    }

    @Override
    public void applyTo(DependencyNode node) {
        ResolutionAnchor target = null;
        for (ResolutionAnchor anchor : l) {
            if (!anchor.j) {
                return;
            }
            if (target == null && !(anchor instanceof ResolutionDimension)) {
                target = anchor;
            }
        }
        if (target != null && (i == null || i.j)) {
            d(target.g + (i != null ? h * i.g : f));
        }
    }
}
