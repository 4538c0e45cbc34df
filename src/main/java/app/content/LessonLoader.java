/*
 * Parses the bundled lesson list from a JSON asset into PceaLesson objects and keeps it in
 * store.lessonCache. k builds a fresh loader through e and runs r, which returns the cached list
 * when there is one. Unlike the heritage and hymn loaders, any failure is rethrown unchanged
 * through sneakyThrow and nothing is cached, so a single malformed lesson makes the whole load
 * fail.
 */
package app.content;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ScriptureParser;

/**
 * Loads the lessons bundled in fgck_lessons.json and caches them in the store.
 */
public final class LessonLoader extends m4.i implements u4.e_2 {
    /**
     * Supplies the asset context and holds lessonCache, which r reads and writes.
     */
    public final BibleStore store;

    public LessonLoader(BibleStore bibleStore, k4.c_2 continuation) {
        super(2, continuation);
        this.store = bibleStore;
    }

    @Override
    public final k4.c_2 e(Object coroutineScope, k4.c_2 continuation) {
        // The scope argument is not kept, because r needs only the store.
        return new LessonLoader(this.store, continuation);
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return ((LessonLoader) e((F4.x_2) coroutineScope, (k4.c_2) continuation)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        // Everything, the failure check on obj included, runs inside this try, so any Throwable,
        // checked or not, leaves through sneakyThrow.
        try {
            ResultKt.throwOnFailure(obj);
            List<PceaLesson> list2 = store.lessonCache;
            // A cached list is returned before the asset is opened.
            if (list2 != null) return list2;
            InputStream open = store.context.getAssets().open("fgck_lessons.json");
            InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th3) {
                    // A read failure closes the reader with the original exception kept as
                    // primary, and that exception is then rethrown.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th3;
                }
            }
            bufferedReader.close();
            JSONArray jSONArray = new JSONArray(text);
            // Presized to the element count, which is also the final size when every element
            // parses.
            ArrayList arrayList = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // keyPoints, discussionQuestions, id, track and title are required: getJSONArray
                // and getString throw on a missing key, and the whole load fails.
                JSONArray jSONArray2 = jSONObject.getJSONArray("keyPoints");
                JSONArray jSONArray3 = jSONObject.getJSONArray("discussionQuestions");
                String optString = jSONObject.optString("scriptureRef");
                List list = BibleStore.bookNames;
                // Gives the default verse bounds used when startVerse or endVerse is absent.
                Pair range = ScriptureParser.parse(optString);
                String string = jSONObject.getString("id");
                // track stays a raw string here, whereas the heritage loader maps it to a Track.
                String string2 = jSONObject.getString("track");
                String string3 = jSONObject.getString("title");
                // When absent, the book index defaults to 0 and the chapter to 1.
                int optInt = jSONObject.optInt("bookIdx", 0);
                int optInt2 = jSONObject.optInt("chapter", 1);
                int optInt3 = jSONObject.optInt("startVerse", ((Number) range.getFirst()).intValue());
                int optInt4 = jSONObject.optInt("endVerse", ((Number) range.getSecond()).intValue());
                String optString2 = jSONObject.optString("summary");
                // Each array is copied index by index into a List of strings, keeping JSON order.
                IntRange pointRange = RangesKt.until(0, jSONArray2.length());
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pointRange, 10));
                IntIterator it = pointRange.iterator();
                while (it.hasNext()) {
                    arrayList2.add(jSONArray2.getString(it.nextInt()));
                }
                ArrayList points = arrayList2;
                IntRange questionRange = RangesKt.until(0, jSONArray3.length());
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(questionRange, 10));
                IntIterator it2 = questionRange.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(jSONArray3.getString(it2.nextInt()));
                }
                ArrayList questions = arrayList3;
                // Argument order: id, track, title, reference, book index, chapter, start and end
                // verse, summary, key points, questions.
                arrayList.add(new PceaLesson(string, string2, string3, optString, optInt, optInt2, optInt3, optInt4, optString2, points, questions));
            }
            // Stored only after every element has parsed. An exception above leaves lessonCache
            // null, so the next call tries again.
            store.lessonCache = arrayList;
            return arrayList;
        } catch (Throwable th) {
            // sneakyThrow never returns normally. This throw is never reached, but it lets the
            // method end without a return value.
            throw sneakyThrow(th);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and checked
        // exceptions pass through as they are.
        throw (T) thrown;
    }
}
