package D4;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Stands for kotlin.text.Regex: a(regex, input) = regex.find(input). */
public final class e_2 {
    private final Regex regex;

    public e_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public static M2.i a(e_2 regex, CharSequence input) {
        MatchResult match = regex.regex.find(input, 0);
        return match == null ? null : new M2.i(match);
    }
}
