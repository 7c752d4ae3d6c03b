package unnamed;

/**
 * The size that a widget run resolves; wrapValue is the size that wraps its content.
 */
public class ResolutionDimension extends ResolutionAnchor {
    public int wrapValue;

    public ResolutionDimension(WidgetRun run) {
        super(run);
    }
}
