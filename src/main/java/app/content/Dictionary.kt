package app.content

/** The offline glossary, with its stemming rules. */
suspend fun DictionaryHolder.search(word: String): LookupResult? = GlossaryLookup(this, word).search()

/** The online dictionary. */
suspend fun DictionaryHolder.lookup(word: String): LookupResult? = OnlineLookup(word).search()
