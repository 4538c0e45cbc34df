/*
 * Wraps two verse-level actions as a no-argument callback. Kind 0 toggles a bookmark in the
 * repository and reports which way it went. Any other kind deletes the note at the same position
 * and clears the shared note state. The user learns the result only through the onMessage
 * callback.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import app.content.NoteRepository;
import app.content.ChapterInfo;
import app.content.Language;
import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;

public final class BookmarkAction implements NoArgAction {
    public final NoteRepository repository;
    public final ChapterInfo item;
    public final ActionFunction onMessage;
    public final String text;
    public final MutableState noteState;
    public final int kind;

    public BookmarkAction(NoteRepository repository, ChapterInfo item, ActionFunction onMessage, String text, MutableState noteState, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.item = item;
        this.onMessage = onMessage;
        this.text = text;
        this.noteState = noteState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reads noteState; every other kind falls through to the default branch.
        switch (kind) {
            case 0:
                // In kind 0, noteState must hold a non-null Language, and a null value throws
                // NullPointerException. The other kinds write null into the same holder.
                String code = ((Language) this.noteState.getValue()).code;
                // toggleBookmark returns true when the bookmark now exists, which selects
                // "Bookmarked " plus text; false selects "Removed bookmark".
                boolean wasAdded = this.repository.toggleBookmark(this.item.bookIdx, this.item.chapter, this.item.verse, code, this.item.text);
                this.onMessage.invoke(wasAdded ? "Bookmarked " + this.text : "Removed bookmark");
                return Unit.INSTANCE;
            default:
                this.repository.deleteNote(this.item.bookIdx, this.item.chapter, this.item.verse, "");
                this.onMessage.invoke("Deleted note on " + this.text);
                // This runs after the delete and the message, so observers of noteState see null
                // only once the repository delete has been requested.
                this.noteState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
