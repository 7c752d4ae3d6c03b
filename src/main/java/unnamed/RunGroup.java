package unnamed;

/**
 * A group of widget runs that are solved together.
 */
public class RunGroup {
}
