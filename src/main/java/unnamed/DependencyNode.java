package unnamed;

/**
 * A node of the layout solution that follows other nodes.
 */
public interface DependencyNode {
    /** Called by a node that this one follows, once that node is resolved. */
    void applyTo(DependencyNode node);
}
