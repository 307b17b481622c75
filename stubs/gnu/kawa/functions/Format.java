package gnu.kawa.functions;

/**
 * Stand-in for Kawa's gnu.kawa.functions.Format, for the ~A directive alone: each ~A in the
 * format, args[0], is replaced by the next argument as text. The column where the output starts
 * matters only to directives that this runtime does not use.
 */
public class Format {
    public static String formatToString(int column, Object... args) {
        String[] pieces = args[0].toString().split("~A", -1);
        StringBuilder out = new StringBuilder(pieces[0]);
        for (int i = 1; i < pieces.length; i++) {
            out.append(args[i]).append(pieces[i]);
        }
        return out.toString();
    }
}
