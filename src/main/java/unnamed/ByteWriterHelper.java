package unnamed;

import java.nio.ByteBuffer;

/**
 * Helper methods related to {@link ByteWritable}.
 */
public abstract class ByteWriterHelper implements ByteWritable  {

    /**
     * Passes the buffer to the sink in a single write call.
     */
    public static void writeTo(ByteSink sink, ByteBuffer buffer) {
        sink.write(buffer);
    }

}
