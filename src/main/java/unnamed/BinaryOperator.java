package unnamed;

/**
 * Binary Operator base class.
 */
public abstract class BinaryOperator extends OperatorBase 
{
    /** Returns the number of args this operator requires. */
    public abstract int getArgCount();

    /**
     * Returns the text of this operation built from the passed operands.
     */
    public abstract String apply( String[] stack );
}
