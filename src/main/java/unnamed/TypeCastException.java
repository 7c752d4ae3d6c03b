/*
 * ClassCastException subtype that carries only a caller-supplied message.
 */
package unnamed;

public class TypeCastException extends ClassCastException{
    public TypeCastException(String message) {
        super(message);
    }
}
