package app.content

/** A journal note open in the editor: the id of the note it edits, and the edited texts. */
data class NoteDraft(@JvmField val id: String, @JvmField val title: String, @JvmField val body: String)
