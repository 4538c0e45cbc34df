package app.data.loader

import app.content.Track

/** The study notebook's categories: the editor's chooser and the list's filter; the note buttons' own categories among them. */
object Categories {
    @JvmField
    val items: List<String> = listOf("Sermon", "Bible Study", "Prayer", "Hymn", "Catechism", "Liturgy") + Track.all.map { it.label }
}
