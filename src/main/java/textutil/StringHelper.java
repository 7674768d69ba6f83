/*
 * Static helpers that concatenate strings, either onto a caller's builder or by joining varargs
 * with no separator.
 */
package textutil;

public final class StringHelper {
    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String joinAll(String... parts) {
        return String.join("", parts);
    }
}
