package app.data.loader;

/** A word picked in a hymn's lyrics: hands the word and the hymn's title on to onSelect. */
public final class SelectHymnAction implements u4.c_2 {
    public final int kind;
    public final u4.e_2 onSelect;
    public final String title;

    public SelectHymnAction(u4.e_2 onSelect, String title, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.title = title;
    }

    @Override
    public final Object n(Object word) {
        onSelect.k(word, title);
        return kotlin.Unit.INSTANCE;
    }
}
