package app.notes

import app.icons.IconPaths

/** The notes' group of icon paths: the same placeholder drawing as [IconPaths], by kind. */
class NoteIconPaths(kind: Int) : IconPaths(kind)
