package text;

/** Stand-in for a string helper: a number between two texts. */
public final class TextFormat {
    public static String numberBetween(int number, String before, String after) {
        return before + number + after;
    }
}
