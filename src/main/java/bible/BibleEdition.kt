package bible

/** The English Bible edition: the King James text, or the standard modern edition when the app has it. */
enum class BibleEdition(@JvmField val code: String) {
    KJV("kjv"),
    STANDARD("std")
}
