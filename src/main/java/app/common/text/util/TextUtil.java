/*
 * Wraps a string in a new StringBuilder that starts with it.
 */
package app.common.text.util;

public class TextUtil {
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
