package gnu.mapping;

/**
 * Stand-in for Kawa's gnu.mapping.WrongType: a value of the wrong type was handed to a procedure.
 * The message names the procedure, the argument number and the value.
 */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int argNo, Object value) {
        super("Argument #" + argNo + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
    }
}
