package app.content

/** A dictionary answer: the word as asked, the headword found, its definition, where it came from. */
data class LookupResult(
    val query: String,
    val word: String,
    val definition: String,
    val source: String,
    val online: Boolean
)
