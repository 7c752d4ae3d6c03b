package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Collects the bytes written to it.
 */
public class ByteSink extends ByteArrayOutputStream {

    /** Takes the buffer's remaining bytes. */
    public void write(ByteBuffer buffer) {
        while (buffer.hasRemaining()) {
            write(buffer.get());
        }
    }
}
