package app.notes

/** The word the dictionary opens on, and the source that asked for it. */
data class DictionaryEntry(@JvmField val word: String, @JvmField val source: String)
