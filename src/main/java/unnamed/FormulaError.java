package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to represent an error in a formula evaluation.
 */
public final class FormulaError   {

    public ErrorCode errorType;

    /**
     * Each constructor call stores the new error here under its ErrorCode. A second instance with
     * the same code replaces the first entry.
     */
    public static final Map instances = new HashMap();

    public FormulaError(ErrorCode errorCode) {
        this.errorType = errorCode;
        instances.put(errorCode, this);
    }

    /**
     * These are declared after instances so the map exists when they register, because static
     * fields initialize in textual order.
     */
    public static final FormulaError nullError = new FormulaError(ErrorCode.NULL);
    public static final FormulaError divZeroError = new FormulaError(ErrorCode.DIV0);
    public static final FormulaError valueError = new FormulaError(ErrorCode.VALUE);
    public static final FormulaError refError = new FormulaError(ErrorCode.REF);
    public static final FormulaError nameError = new FormulaError(ErrorCode.NAME);
    public static final FormulaError numError = new FormulaError(ErrorCode.NUM);
    public static final FormulaError naError = new FormulaError(ErrorCode.NA);
    public static final FormulaError notImplementedError = new FormulaError(ErrorCode.FUNCTION_NOT_IMPLEMENTED);
    public static final FormulaError circularRefError = new FormulaError(ErrorCode.CIRCULAR_REF);

    /**
     * Provide a textual description of a constant integer code.
     * @param code a constant integer Error Code value from this class or
     * an arbitrary non-standard integer value
     */
    public static String describe(int code) {
        // A code that ErrorCode.isValid rejects still gets text: code c gives "~non~std~err(c)~".
        if (ErrorCode.isValid(code)) {
            return ErrorCode.fromCode(code).getText();
        }
        return "~non~std~err(" + code + ")~";
    }

    /**
     * Returns a string description of this error object.
     */
    @Override
    public String toString() {
        // This gives "unnamed.FormulaError [text]", where text is the error code's own text.
        return new StringBuffer(64).append(FormulaError.class.getName())
                .append(" [").append(errorType.getText()).append("]").toString();
    }
}
