package unnamed;

/**
 * The size that a widget run resolves; m is the size that wraps its content.
 */
public class ResolutionDimension extends ResolutionAnchor {
    public int m;

    public ResolutionDimension(WidgetRun run) {
        super(run);
    }
}
