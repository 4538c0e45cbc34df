package app.content

/** A track of heritage articles; [key] is the "track" value of fgck_heritage.json. */
enum class Track(@JvmField val key: String, @JvmField val label: String) {
    PCEA_HISTORY("pcea_history", "PCEA History"),
    REFORMATION("reformation", "The Reformation");

    companion object {
        @JvmField
        val all: List<Track> = entries
    }
}
