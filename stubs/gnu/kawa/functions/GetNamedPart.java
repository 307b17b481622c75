package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for Kawa's gnu.kawa.functions.GetNamedPart. getNamedPart applied to an object and a
 * name gives a procedure that calls the object's public method of that name with as many
 * arguments as it is given; a number passed for an int parameter is converted.
 */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] callArgs) throws Throwable {
                    for (Method method : target.getClass().getMethods()) {
                        if (method.getName().equals(name) && method.getParameterCount() == callArgs.length) {
                            Class<?>[] types = method.getParameterTypes();
                            for (int i = 0; i < callArgs.length; i++) {
                                if (types[i] == int.class && callArgs[i] instanceof Number) {
                                    callArgs[i] = ((Number) callArgs[i]).intValue();
                                }
                            }
                            try {
                                return method.invoke(target, callArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    throw new NoSuchMethodException(target.getClass().getName() + " has no method " + name + " of " + callArgs.length + " arguments");
                }
            };
        }
    };
}
