package app.data.loader

/** Whose church requests the requests view shows: a member's own, or the clergy desk's inbox (ClergyDeskCheck loads it). */
enum class WorkspaceMode {
    MEMBER,
    CLERGY_DESK
}
