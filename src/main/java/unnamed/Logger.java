package unnamed;

/**
 * The app's debug log. Every call site passes no message (the text that follows each call is built and dropped),
 * so each form of the call is a no-op.
 */
public final class Logger {

    public static void log() {}

    public static void init() {}

    public static void debug() {}

    public static void Logger() {}

    public static void begin() {}

    public static void flush() {}

    public static void start() {}

    public static void trace() {}

    public static Logger getInstance() { return null; }
}
