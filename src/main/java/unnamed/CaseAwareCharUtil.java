/*
 * Compares two characters, either exactly or ignoring case.
 */
package unnamed;

/**
 * Utility methods for dealing with character matching.
 */
public abstract class CaseAwareCharUtil extends StringMatcher {
    public static final boolean charsEqual(char ch1, char ch2, boolean ignoreCase) {
        if (ch1 == ch2) return true;
        if (ignoreCase) {
            char u1 = Character.toUpperCase(ch1);
            char u2 = Character.toUpperCase(ch2);
            if (u1 == u2) return true;
            // The second check compares the lowercase forms of the uppercased chars, which matches
            // pairs whose uppercase forms differ but whose lowercase forms are the same.
            if (Character.toLowerCase(u1) == Character.toLowerCase(u2)) return true;
        }
        return false;
    }
}
