package app.notes

/** The note page's paper, drawn by PaperStyleDrawer by ordinal: 0 and 5 plain, 1 shaded edges, 2 old book, 3 ruled book, 4 lined. */
enum class PaperStyle(@JvmField val label: String) {
    PLAIN("Plain"),
    SHADED("Shaded"),
    OLD_BOOK("Old Book"),
    RULED_BOOK("Ruled Book"),
    LINED("Lined"),
    CLEAN("Clean")
}
