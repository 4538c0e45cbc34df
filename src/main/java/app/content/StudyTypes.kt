package app.content

// The study data that NoteRepository keeps and syncs; updatedAtMs decides which copy a merge keeps.

/** A note on one verse. */
data class VerseNote(
    @JvmField val bookIdx: Int,
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val text: String,
    @JvmField val updatedAtMs: Long
)

/** A bookmarked verse, with the language it was read in and its title. */
data class Bookmark(
    @JvmField val bookIdx: Int,
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val langCode: String,
    @JvmField val title: String,
    @JvmField val updatedAtMs: Long
)

data class HighlightedVerse(
    @JvmField val bookIdx: Int,
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val text: String,
    val highlightColor: NoteData,
    @JvmField val updatedAtMs: Long
)

/** A highlight colour; [text] is its name as the user reads it. */
enum class NoteData(@JvmField val text: String) {
    YELLOW("Yellow"),
    GREEN("Green"),
    BLUE("Blue"),
    PINK("Pink")
}

/** Where notes sync: the cloud service, keyed by the sync passcode, or a server at a URL of the user's own. */
enum class Provider {
    CALDALIA_CLOUD,
    CUSTOM_URL
}

/** What a notes sync reports: the merge counts, or null when it failed, and the text for the user. */
class SyncReport(@JvmField val summary: MergeSummary?, @JvmField val text: String)
