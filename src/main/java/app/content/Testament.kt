package app.content

/** The part of the Bible a search covers: all books, the Old Testament or the New. */
enum class Testament { All, Old, New }
