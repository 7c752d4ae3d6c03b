/*
 * A BIFF record with id 0x00E2 and no body: getLength returns 0 and write outputs nothing.
 * INSTANCE offers one shared copy.
 */
package unnamed;

/**
 * Indicates the End of the BIFF model definition.
 */
public final class InterfaceEndRecord extends BiffRecord {

    public static final InterfaceEndRecord INSTANCE = new InterfaceEndRecord();

    public InterfaceEndRecord()
    {
    }

    @Override
    public short getSid()
    {
        return 0x00E2;
    }

    @Override
    public int getLength()
    {
        return 0;
    }

    @Override
    public void write(DataWriter data)
    {
    }

    @Override
    public String toString()
    {
        return "[INTERFACEEND/]\n";
    }
}
