package unnamed;

/**
 * Where a {@link BiffRecord} writes its body.
 */
public class DataWriter {
}
