package app.content

/** A language of the Bible, hymnal and service book; the ordinal picks the asset (0 ki, 1 sw, 2 en). */
enum class Language(@JvmField val code: String) {
    KIKUYU("ki"),
    SWAHILI("sw"),
    ENGLISH("en")
}
