/*
 * Resolves a word to a glossary entry by trying, in a fixed order, the Kiswahili / Gĩkũyũ map,
 * then the English map with several suffix-stripped forms, then the Kiswahili map again with a
 * leading prefix removed. It first runs DictionaryLoader on the IO dispatcher and then reads both
 * maps from the shared DictionaryHolder, treating an absent map as empty. The first hit becomes a
 * LookupResult holding the cleaned word, the key that matched, the entry, a source label and
 * false; if nothing matches, the result is null.
 */
package app.content

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.WordText

class GlossaryLookup(
    private val holder: DictionaryHolder,
    private val word: String
) {

    suspend fun search(): LookupResult? {
        // The loader's result is discarded; it runs before any map is read and before the length
        // check, so it runs even for input that is then rejected.
        withContext(Dispatchers.IO, DictionaryLoader(holder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        val cleaned = WordText.clean(word)
        if (cleaned.length < 2) return null

        // A null map becomes empty, so every lookup against it simply misses instead of failing.
        val swDic = holder.swKiDict ?: emptyMap()
        val enDic = holder.enDict ?: emptyMap()

        // 1. Localized Kikuyu / Swahili Matching
        swDic[cleaned]?.let {
            return LookupResult(cleaned, cleaned, it, "Example Fellowship Kiswahili / Gĩkũyũ Glossary", false)
        }

        val stem = WordText.baseForm(cleaned)
        // Skipped when baseForm changes nothing, since that would only repeat the exact lookup
        // above.
        if (stem != cleaned) {
            swDic[stem]?.let {
                return LookupResult(cleaned, stem, it, "Example Fellowship Kiswahili / Gĩkũyũ Glossary", false)
            }
        }

        // 2. English / KJV Matching with suffix stemming
        // a) Exact lookup
        // b) Verb tense mappings (ed, ing, s, es, ies)
        val stemmaticWeights = mutableSetOf<String>()
        // mutableSetOf keeps insertion order, so candidates are tried with the stem first and then
        // in the order the rules below add them; a form added twice keeps its first place.
        stemmaticWeights.add(stem)

        // Suffix decomposition patterns
        if (stem.endsWith("eth") && stem.length > 4) {
            val base = stem.substring(0, stem.length - 3)
            stemmaticWeights.add(base)
            stemmaticWeights.add(base + "e")
            if (base.endsWith("i")) {
                stemmaticWeights.add(base.substring(0, base.length - 1) + "y")
            }
        }
        if (stem.endsWith("est") && stem.length > 4) {
            val base = stem.substring(0, stem.length - 3)
            stemmaticWeights.add(base)
            stemmaticWeights.add(base + "e")
        }
        if (stem.endsWith("ies") && stem.length > 4) {
            val base = stem.substring(0, stem.length - 3)
            stemmaticWeights.add(base + "y")
        }
        if (stem.endsWith("ied") && stem.length > 4) {
            val base = stem.substring(0, stem.length - 3)
            stemmaticWeights.add(base + "y")
        }
        // For example "running" gives base "runn", then "runne", then "run" from the
        // doubled-letter rule; the stem must be longer than five letters here.
        if (stem.endsWith("ing") && stem.length > 5) {
            val base = stem.substring(0, stem.length - 3)
            stemmaticWeights.add(base)
            stemmaticWeights.add(base + "e")
            // Doubled final consonant, e.g. "runn" -> "run"
            if (base.length > 2 && base.last() == base[base.lastIndex - 1]) {
                stemmaticWeights.add(base.substring(0, base.length - 1))
            }
        }
        // Both the bare base and the stem minus "d" are added, so "loved" yields "lov" and "love".
        if (stem.endsWith("ed") && stem.length > 4) {
            val base = stem.substring(0, stem.length - 2)
            stemmaticWeights.add(base)
            stemmaticWeights.add(stem.substring(0, stem.length - 1))
            if (base.length > 2 && base.last() == base[base.lastIndex - 1]) {
                stemmaticWeights.add(base.substring(0, base.length - 1))
            }
        }
        if (stem.endsWith("es") && stem.length > 4) {
            stemmaticWeights.add(stem.substring(0, stem.length - 2))
            stemmaticWeights.add(stem.substring(0, stem.length - 1))
        }
        if (stem.endsWith("s") && stem.length > 3) {
            stemmaticWeights.add(stem.substring(0, stem.length - 1))
        }
        if (stem.endsWith("ly") && stem.length > 4) {
            stemmaticWeights.add(stem.substring(0, stem.length - 2))
        }
        if (stem.endsWith("ness") && stem.length > 6) {
            stemmaticWeights.add(stem.substring(0, stem.length - 4))
        }

        // The first candidate found in the English map wins, so for "carries" the form "carry" is
        // tried before "carri" and "carrie".
        for (w in stemmaticWeights.toList()) {
            enDic[w]?.let {
                return LookupResult(cleaned, w, it, "Open English & KJV Dictionary", false)
            }
        }

        // 3. Foreign Language Prefix Stripping (e.g. Kiswahili prefixes 'wa', 'ma', 'ki')
        val prefixes = listOf("wa", "ma", "ki", "vi", "m", "u")
        // "ma" is tried before "m", and at least four letters must remain after the prefix, so
        // "watoto" passes with base "toto".
        for (p in prefixes) {
            if (stem.startsWith(p) && stem.length > p.length + 3) {
                val baseStem = stem.substring(p.length)
                swDic[baseStem]?.let {
                    return LookupResult(cleaned, baseStem, it, "Example Fellowship Kiswahili / Gĩkũyũ Glossary", false)
                }
            }
        }

        return null
    }
}
