/*
 * Formats a two-operand multiplication as text. For example, apply on {"A1", "B2"} gives "A1*B2".
 * getPrecedence returns 5 for ordering against other operators.
 */
package unnamed;

/**
 * Multiply function.
 */
public final class MultiplyFunction extends Operation 
{
    public static final Operation INSTANCE = new MultiplyFunction();

    public MultiplyFunction()
    {
    }

    @Override
    public int getArgCount()
    {
        return 2;
    }

    @Override
    public String apply( final String[] stack )
    {
        return new StringBuffer()
            .append( stack[0] )
            .append( "*" )
            .append( stack[1] )
            .toString();
    }

    @Override
    public byte getPrecedence()
    {
        return (byte) 5;
    }
}
