package unnamed;

/**
 * Something that writes itself as bytes to a {@link ByteSink}.
 */
public interface ByteWritable {
}
