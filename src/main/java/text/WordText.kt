package text

import java.text.Normalizer

/** Word forms for the dictionary lookups. */
object WordText {
    /** The word in lower case without the punctuation around or inside it: "“Grace,”" gives "grace". */
    @JvmStatic
    fun clean(word: String): String = word.lowercase().filter { it.isLetter() || it == '\'' }.trim('\'')

    /** A cleaned word without a possessive ending or diacritics: "god's" gives "god", "gĩkũyũ" "gikuyu". */
    @JvmStatic
    fun baseForm(word: String): String =
        Normalizer.normalize(word.removeSuffix("'s"), Normalizer.Form.NFD).filter { it.isLetter() }
}
