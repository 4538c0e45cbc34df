/*
 * Finds verses whose text contains the query, ignoring case, within the books of one testament,
 * and returns at most 80 of them in book then chapter order.
 */
package app.content

import bible.BibleEdition

class WordSearch(
    private val query: String,
    private val index: BibleStore,
    private val language: Language,
    private val context: BibleEdition,
    private val testament: Testament,
    ) {

    /**
     * Set at the start of each search, so overlapping calls on one instance share it.
     */
    private var lowerQuery: String = ""

    suspend fun search(): List<ChapterInfo> {
        lowerQuery = query.trim().lowercase()
        if (lowerQuery.length < 2) return emptyList()
        val data = index.loadBooks(language, context)
        val results = mutableListOf<ChapterInfo>()
        val maxFilterCount = 80

        // Book ids 0 to 38 form the Old Testament and 39 to 65 the New.
        val activeBooks = when (testament) {
            Testament.All -> (0 until 66).toList()
            Testament.Old -> (0 until 39).toList()
            Testament.New -> (39 until 66).toList()
        }

        for (bookId in activeBooks) {
            val bookMap = data[bookId] ?: continue
            // Sorting the chapter keys keeps results in reading order whatever order the map holds
            // them in.
            for (chapterNum in bookMap.keys.sorted()) {
                val verses = bookMap[chapterNum] ?: continue
                for (verse in verses) {
                    val lowerText = verse.text.lowercase()
                    if (lowerText.contains(lowerQuery)) {
                        results.add(verse)
                        if (results.size >= maxFilterCount) {
                            return results
                        }
                    }
                }
            }
        }
        return results
    }
}
