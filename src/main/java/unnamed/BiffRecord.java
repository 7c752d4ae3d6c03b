package unnamed;

/**
 * A record of a BIFF (xls) file: its sid, the length of its body and the body itself.
 */
public abstract class BiffRecord {
    public abstract short getSid();

    public abstract int getLength();

    public abstract void write(DataWriter data);
}
