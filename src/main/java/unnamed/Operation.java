package unnamed;

/**
 * An operation of a formula: how many operands it takes, its text built from them, and its
 * precedence.
 */
public abstract class Operation {
    public abstract int getArgCount();

    public abstract String apply(String[] stack);

    public abstract byte getPrecedence();
}
