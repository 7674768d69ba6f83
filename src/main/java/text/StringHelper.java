/*
 * Static helpers that fold a string's hash into a running total and append text to a builder.
 */
package text;

public final class StringHelper {
    public static int addHashCode(String value, int accumulated, int multiplier) {
        // Adds before multiplying: with accumulated 1, a hash of 2 and multiplier 31, the result
        // is (1 + 2) * 31 = 93.
        return (accumulated + value.hashCode()) * multiplier;
    }

    public static String appendToString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
