/*
 * Fail-fast guards: two throw NullPointerException naming the null parameter or expression, and
 * one always throws IllegalStateException for a property read before it was set.
 */
package app.checks;

public final class AppConfig {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
