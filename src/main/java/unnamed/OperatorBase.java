package unnamed;

/**
 * Base class of the formula operators.
 */
public abstract class OperatorBase {
}
