package M2;

/** Stands for kotlin.text.MatchResult: z = groupValues. */
public final class i {
    private final kotlin.text.MatchResult match;

    public i(kotlin.text.MatchResult match) {
        this.match = match;
    }

    public Object z() {
        return new D4.d_2(match.getGroupValues());
    }
}
