package app.common.text.util;

public class TimeUtil {
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
