package unnamed;

/**
 * Base class of the string and character matchers.
 */
public abstract class StringMatcher {
}
