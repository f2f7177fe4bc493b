package strutil;

/** Stand-in for a string helper: prefix followed by a number. */
public final class TextJoin {
    public static String withNumber(String prefix, int number) {
        return prefix + number;
    }
}
