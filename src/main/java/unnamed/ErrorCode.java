package unnamed;

/**
 * The error codes of a formula, with the codes and texts of POI's FormulaError.
 */
public enum ErrorCode {
    NULL, DIV0, VALUE, REF, NAME, NUM, NA, FUNCTION_NOT_IMPLEMENTED, CIRCULAR_REF;

    private final org.apache.poi.ss.usermodel.FormulaError error =
            org.apache.poi.ss.usermodel.FormulaError.valueOf(name());

    public static boolean isValid(int code) {
        return fromCode(code) != null;
    }

    /** Returns the error of this code, or null for a code that is none of these. */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.error.getCode() == code || errorCode.error.getLongCode() == code) {
                return errorCode;
            }
        }
        return null;
    }

    public String getText() {
        return error.getString();
    }
}
