package app.content

/** One verse of the Bible text: 0-based book index, chapter, verse and its text. */
data class ChapterInfo(
    @JvmField val bookIdx: Int,
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val text: String
)
