package gnu.expr;

/**
 * Stand-in for Kawa's gnu.expr.Language. Kawa makes the language passed to setDefaults the one
 * that evaluates code at run time; this runtime has only Scheme, so there is nothing to switch.
 */
public abstract class Language {
    public static void setDefaults(Language language) {
    }
}
