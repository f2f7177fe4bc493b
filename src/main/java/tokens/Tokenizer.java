package tokens;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Splits a text into its number runs: every character other than a digit or the separator ends one. */
public final class Tokenizer {
    public static List<String> split(String text, String separator) {
        // Limit -1 keeps trailing empty runs: "12+" splits into "12" and "".
        return Arrays.asList(text.split("[^0-9" + Pattern.quote(separator) + "]", -1));
    }
}
