/*
 * Concatenates two strings; a null becomes the text "null".
 */
package helpers;

public final class TextHelper {
    public static String join(String first, String second) {
        return first + second;
    }
}
