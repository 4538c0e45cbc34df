package app.notes

import app.content.Language

/**
 * How the dictionary (widgets.ScreenContent) is shown: the entry it opened on, the word in its field
 * (the entry's word until the user types), and the language of the Bible its verses come from.
 */
class ScreenConfig(@JvmField val entry: DictionaryEntry, @JvmField val language: Language) {
    @JvmField
    val query = runtime.ComposeKt.mutableStateOf(entry.word)
}
