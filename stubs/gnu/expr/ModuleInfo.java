package gnu.expr;

/**
 * Stand-in for Kawa's gnu.expr.ModuleInfo. Kawa records each module instance here so that it can
 * be found by its class; nothing in this app looks a module up, so there is nothing to record.
 */
public class ModuleInfo {
    public static void register(Object module) {
    }
}
