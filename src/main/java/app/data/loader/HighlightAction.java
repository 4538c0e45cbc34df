/*
 * Applies or removes a verse highlight in the repository and reports the result through a message
 * callback.
 */
package app.data.loader;

import app.content.NoteData;
import app.content.NoteRepository;
import app.content.ChapterInfo;
import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;

public final class HighlightAction implements NoArgAction {
    public final boolean clearHighlight;
    public final NoteData item;
    public final NoteRepository repository;
    public final ChapterInfo position;
    public final ActionFunction callback;
    public final String label;

    public HighlightAction(boolean clearHighlight, NoteData item, NoteRepository repository, ChapterInfo position, ActionFunction callback, String label) {
        this.clearHighlight = clearHighlight;
        this.item = item;
        this.repository = repository;
        this.position = position;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        String message;
        // With clearHighlight true the repository receives null and the message reports a cleared
        // highlight; otherwise item is written at the position's book, chapter and verse.
        NoteData highlight = this.clearHighlight ? null : this.item;
        this.repository.setHighlight(this.position.bookIdx, this.position.chapter, this.position.verse, highlight, this.position.text);
        // For example, label "Romans 8" and a highlight whose text is "Yellow" produce
        // "Highlighted Romans 8 (Yellow)".
        if (highlight != null) {
            message = "Highlighted " + this.label + " (" + highlight.text + ")";
        } else {
            message = "Cleared highlight";
        }
        this.callback.invoke(message);
        return Unit.INSTANCE;
    }
}
