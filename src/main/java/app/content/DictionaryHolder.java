package app.content;

import java.util.Map;

// Holds the dictionaries read from the app's assets; both stay null until loaded.
public final class DictionaryHolder {
    // Entries read from dict_en.tsv.z.
    public volatile Map<String, String> enDict;

    // Entries read from dict_sw_ki.tsv.z.
    public volatile Map<String, String> swKiDict;

    /**
     * DictionaryLoader casts this to PceaApplication to open the asset files.
     */
    public final Object application;

    public DictionaryHolder(Object application) {
        this.application = application;
    }
}
