package app.util

/** Reads the verse range of a reference such as "John 3:16" or "Acts 2:1-4". */
object ScriptureParser {
    private val range = Regex("""\d+\s*:\s*(\d+)(?:\s*[-–]\s*(\d+))?""")

    /**
     * The first and last verse as a pair: (16, 16) for "John 3:16", (1, 4) for "Acts 2:1-4"; a
     * reference without verses, or none, covers the whole chapter.
     */
    @JvmStatic
    fun parse(ref: String): Pair<Int, Int> {
        val match = range.find(ref) ?: return Pair(1, Int.MAX_VALUE)
        val start = match.groupValues[1].toInt()
        val end = match.groupValues[2].toIntOrNull() ?: start
        return Pair(start, end)
    }
}
