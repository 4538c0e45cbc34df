/*
 * Runs one of twenty-three zero-argument actions chosen by kind, casting target and payload to
 * whatever that action expects. A mismatched pair fails with ClassCastException only when a()
 * runs, not at construction. The actions fall into a few groups: writing target into a holder held
 * in payload, passing payload to a callback held in target, navigating or clearing a prompt
 * through the activity's view model, and building plain text sent through an ACTION_SEND chooser.
 * Which argument holds the Context differs by kind.
 */
package app.ui.actions;

import app.content.BibleStore;
import app.content.BibleStudyState;
import app.content.HeritageArticle;
import app.content.HighlightedVerse;
import app.content.HymnItem;
import app.content.JournalNote;
import app.content.Testament;
import app.content.NoteRepository;
import app.content.ParsedScriptureRef;
import app.content.PceaLesson;
import app.content.SortKeyComparator;
import app.content.Track;
import app.content.VerseNote;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import viewmodel.AppScreen;
import viewmodel.AppViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.loader.ConnectionState;
import app.data.loader.LoadResult;
import app.data.loader.SyncStatus;

import app.notes.PaperStyle;

import app.parish.RemoteChurchRequest;

import com.caldalia.fgckcommunion.MainActivity;
import com.caldalia.fgckcommunion.data.local.ChurchDistrict;

import settings.ParishSettings;
import settings.SyncMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import v0.V_2;

/**
 * No-argument UI callback; {@code kind} selects which action runs on {@code target} and {@code payload}.
 */
public final class MultiActionFunction implements u4.a_2 {
    /**
     * Selects the branch in a(). Values 0 to 21 each pick a specific action, and every other value
     * picks the ConnectionState write.
     */
    public final int kind;
    /**
     * The roles of target and payload switch between kinds. For state writes, payload is the
     * holder and target the value. For callbacks, target is the callback and payload the argument.
     */
    public final Object target;
    public final Object payload;

    public MultiActionFunction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        int action = this.kind;
        switch (action) {
            case 0:
                ((V_2) payload).setValue(Boolean.FALSE);
                // Runs after payload's flag is set to false, so the flag is reset even if reaching
                // the view model or clearing pendingPrompt throws.
                AppViewModel viewModel = (AppViewModel) ((MainActivity) target).viewModelLazy.getValue();
                viewModel.pendingPrompt.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((AppViewModel) ((MainActivity) target).viewModelLazy.getValue()).navigateTo((AppScreen) payload);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((u4.c_2) target).n((PaperStyle) payload);
                return kotlin.Unit.INSTANCE;
            // Kinds 3, 4, 6, 8, 18 and the default all write target into payload's holder. They
            // differ only in the cast applied to target, which fails if the value has another
            // type.
            case 3:
                ((V_2) payload).setValue((SyncStatus) target);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((V_2) payload).setValue((Testament) target);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Unpacks the parsed reference into book index, chapter and verse, in that order,
                // for the three-argument callback.
                ParsedScriptureRef parsed = (ParsedScriptureRef) payload;
                ((u4.f_2) target).j(parsed.bookIdx, parsed.chapter, parsed.verse);
                return kotlin.Unit.INSTANCE;
            case 6:
                ((V_2) payload).setValue((LoadResult) target);
                return kotlin.Unit.INSTANCE;
            case 7:
                ParishSettings parish = (ParishSettings) target;
                // The invite is built by plain concatenation, so a null parishName or
                // adminParishCode shows up as the text "null" instead of failing.
                String inviteText = "Connect to " + parish.parishName + " on the Harbor Fellowship App!\nParish Join Code: " + parish.adminParishCode + "\nView live church timetable, book appointments & send prayer requests.";
                // An ACTION_SEND intent with type text/plain is wrapped in a chooser so the user
                // picks the receiving app. The Context for startActivity comes from payload here.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", inviteText);
                android.content.Intent chooser = Intent.createChooser(shareIntent, "Share Parish Join Code");
                ((Context) payload).startActivity(chooser);
                return kotlin.Unit.INSTANCE;
            case 8:
                ((V_2) payload).setValue((RemoteChurchRequest) target);
                return kotlin.Unit.INSTANCE;
            case 9:
                // Only this branch catches failures. A null requesterPhone makes concat throw, and
                // that throw or any failure to start the dialer goes to ResultKt.createFailure instead of escaping.
                try {
                    ((Context) target).startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(((RemoteChurchRequest) payload).requesterPhone))));
                } catch (Throwable error) {
                    // The created failure value is discarded, so this branch returns Unit whether
                    // dialling worked or not.
                    ResultKt.createFailure(error);
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                ((u4.c_2) target).n((Track) payload);
                return kotlin.Unit.INSTANCE;
            case 11:
                ((u4.e_2) target).k(((HeritageArticle) payload).title, ((HeritageArticle) payload).track.label);
                return kotlin.Unit.INSTANCE;
            case 12:
                // Text layout: a header "title (era)", the subtitle, then each paragraph followed
                // by a blank line. With no paragraphs, the text ends right after the subtitle's
                // blank line.
                StringBuilder text = new StringBuilder();
                text.append(((HeritageArticle) payload).title + " (" + ((HeritageArticle) payload).era + ")");
                text.append('\n');
                text.append(((HeritageArticle) payload).subtitle);
                text.append("\n\n");
                // paragraphs is cast to ArrayList before iterating, so any other List
                // implementation there throws ClassCastException.
                Iterator<String> paragraphIterator = ((ArrayList<String>) (((HeritageArticle) payload).paragraphs)).iterator();
                while (paragraphIterator.hasNext()) {
                    String p = paragraphIterator.next();
                    text.append(p);
                    text.append("\n\n");
                }

                String full = text.toString();
                Intent shareIntent2 = new Intent("android.intent.action.SEND");
                shareIntent2.setType("text/plain");
                shareIntent2.putExtra("android.intent.extra.TEXT", full);
                android.content.Intent chooser2 = Intent.createChooser(shareIntent2, "Share Article");
                ((Context) target).startActivity(chooser2);
                return kotlin.Unit.INSTANCE;
            case 13:
                // Falls back to the bare title when number is zero or negative. For number 12 and
                // title T, the text is "Hymn 12: T".
                String shareText = ((HymnItem) target).title;
                if (((HymnItem) target).number > 0) {
                    shareText = "Hymn " + ((HymnItem) target).number + ": " + ((HymnItem) target).title;
                }

                ((u4.e_2) payload).k(shareText, "Hymn");
                return kotlin.Unit.INSTANCE;
            case 14:
                // Unlike kind 13, this always puts the number first, even when it is zero, giving
                // for example "0. T (book)".
                String text2 = ((HymnItem) target).number + ". " + ((HymnItem) target).title + " (" + ((HymnItem) target).book + ")\n\n" + ((HymnItem) target).lyrics;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text2);
                android.content.Intent chooser3 = Intent.createChooser(intent, "Share Hymn");
                ((Context) payload).startActivity(chooser3);
                return kotlin.Unit.INSTANCE;
            case 15:
                ((u4.e_2) target).k(((PceaLesson) payload).title, "Catechism");
                return kotlin.Unit.INSTANCE;
            case 16:
                StringBuilder text3 = new StringBuilder();
                text3.append(((PceaLesson) payload).title + " (" + ((PceaLesson) payload).track + ")");
                text3.append('\n');
                // concat throws NullPointerException on a null scriptureRef, unlike the +
                // concatenations around it, which would print "null".
                text3.append("Scripture: ".concat(((PceaLesson) payload).scriptureRef));
                text3.append("\n\n");
                text3.append(((PceaLesson) payload).summary);
                text3.append("\n\n");

                // Key points are numbered from 1, so three points produce "1. …", "2. …", "3. …".
                // idx is then reset to 0 so the discussion questions also start at Q1.
                int idx = 0;
                Iterator<String> pointIterator = ((PceaLesson) payload).keyPoints.iterator();
                while (pointIterator.hasNext()) {
                    String pt = pointIterator.next();
                    int i2 = idx + 1;
                    text3.append(idx + 1 + ". " + pt);
                    text3.append('\n');
                    idx = i2;
                }

                // Separates points from questions. It is added even when both lists are empty.
                text3.append('\n');

                idx = 0;
                Iterator<String> questionIterator = ((PceaLesson) payload).discussionQuestions.iterator();
                while (questionIterator.hasNext()) {
                    String q = questionIterator.next();
                    text3.append("Q" + (idx + 1) + ": " + q);
                    text3.append('\n');
                    ++idx;
                }
                String full2 = text3.toString();
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", full2);
                android.content.Intent chooser4 = Intent.createChooser(intent2, "Share Harbor Fellowship Lesson");
                ((Context) target).startActivity(chooser4);
                return kotlin.Unit.INSTANCE;
            case 17:
                // Takes one snapshot of the repository state and exports it as Markdown-like text
                // in three sections: journal notes, verse notes, highlights. Each section is
                // written only when non-empty, so an empty state produces just the title line.
                BibleStudyState state = (BibleStudyState) ((NoteRepository) target).state.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append("# Harbor Fellowship Bible Study & Sermon Notes\n\n");

                // Only the notes returned by activeJournalNotes are exported, and the count in the
                // section header is the size of that list.
                List<JournalNote> journal = state.activeJournalNotes();
                if (!journal.isEmpty()) {
                    sb.append("## Sermon & Study Notebook (" + journal.size() + ")");
                    sb.append('\n');
                    Iterator<JournalNote> journalIterator = (journal).iterator();
                    while (journalIterator.hasNext()) {
                        JournalNote n = journalIterator.next();
                        sb.append("### " + n.title + " [" + n.category + "]");
                        sb.append('\n');
                        String ref = n.sourceRef;
                        // A blank reference is left out
                        if (!(!StringsKt.isBlank(ref))) {
                            ref = null;
                        }

                        if (ref != null) {
                            sb.append("_Reference: " + ref + "_");
                            sb.append('\n');
                        }

                        sb.append('\n');
                        sb.append(n.body);
                        sb.append("\n\n");
                    }
                }

                Map<String, VerseNote> notes = state.notes;
                if (!notes.isEmpty()) {
                    sb.append("## Bible Verse Notes (" + notes.size() + ")");
                    sb.append('\n');
                    // Verse notes are ordered by SortKeyComparator(1), not by map order.
                    // sortedWith returns a new list, so the state's map itself is not reordered.
                    List<VerseNote> sortedNotes = (List<VerseNote>) CollectionsKt.sortedWith((Iterable) notes.values(), new SortKeyComparator(1));

                    for (VerseNote vn : sortedNotes) {
                        // The book index is clamped into 0 through the last index of bookNames, so
                        // an out-of-range index shows the nearest end name instead of throwing.
                        // For example, -3 shows the first book name.
                        String refStr = BibleStore.bookNames.get(RangesKt.coerceIn(vn.bookIdx, 0, CollectionsKt.getLastIndex(BibleStore.bookNames))) + " " + vn.chapter + ":" + vn.verse;
                        sb.append("- **" + refStr + "**: " + vn.text);
                        sb.append('\n');
                    }

                    sb.append('\n');
                }

                Map<String, HighlightedVerse> highlights = state.highlights;
                if (!highlights.isEmpty()) {
                    sb.append("## Highlighted Verses (" + highlights.size() + ")");
                    sb.append('\n');
                    // Highlights use the same clamped reference format as verse notes, add the
                    // colour's text in parentheses, and sort with SortKeyComparator(2).
                    Iterator<HighlightedVerse> highlightIterator = ((List<HighlightedVerse>) CollectionsKt.sortedWith((Iterable) highlights.values(), new SortKeyComparator(2))).iterator();

                    while (highlightIterator.hasNext()) {
                        HighlightedVerse hv = highlightIterator.next();
                        String refStr2 = BibleStore.bookNames.get(RangesKt.coerceIn(hv.bookIdx, 0, CollectionsKt.getLastIndex(BibleStore.bookNames))) + " " + hv.chapter + ":" + hv.verse;
                        sb.append("- **" + refStr2 + "** (" + hv.getHighlightColor().text + "): " + hv.text);
                        sb.append('\n');
                    }
                }

                String full3 = sb.toString();
                Intent shareIntent3 = new Intent("android.intent.action.SEND");
                shareIntent3.setType("text/plain");
                // This is the only share here that also sets EXTRA_SUBJECT. Its Context comes from
                // payload.
                shareIntent3.putExtra("android.intent.extra.SUBJECT", "Harbor Fellowship Study & Sermon Notes");
                shareIntent3.putExtra("android.intent.extra.TEXT", full3);
                android.content.Intent chooser5 = Intent.createChooser(shareIntent3, "Share All Notes");
                ((Context) payload).startActivity(chooser5);
                return kotlin.Unit.INSTANCE;
            case 18:
                ((V_2) payload).setValue((SyncMode) target);
                return kotlin.Unit.INSTANCE;
            case 19:
                ((u4.c_2) target).n((ChurchDistrict) payload);
                return kotlin.Unit.INSTANCE;
            case 20:
                ((u4.e_2) target).k((String) payload, "Liturgy");
                return kotlin.Unit.INSTANCE;
            case 21:
                ((u4.c_2) target).n((String) payload);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 21 writes target, cast to ConnectionState, into payload's
            // holder.
            default:
                ((V_2) payload).setValue((ConnectionState) target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
