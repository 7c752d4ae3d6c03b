package unnamed;

import org.apache.poi.util.LittleEndianOutputStream;

import java.io.OutputStream;

/**
 * Where a {@link BiffRecord} writes its body: POI's little-endian writer over a stream.
 */
public class DataWriter {
    public final LittleEndianOutputStream out;

    public DataWriter(OutputStream out) {
        this.out = new LittleEndianOutputStream(out);
    }
}
