/*
 * Reads the heritage article list once from a bundled JSON asset and keeps it in the shared
 * BibleStore. k builds a fresh loader through e and runs r on it with Unit. r returns
 * store.heritageCache when it is already set; otherwise it turns every array element into a
 * HeritageArticle, and the parsed scripture reference supplies default verse bounds. Only a
 * non-empty result is cached, so an empty load is tried again on the next call.
 */
package app.content;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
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
 * Loads the heritage articles bundled in fgck_heritage.json and caches them in the store.
 */
public final class DevotionLoader extends m4.i implements u4.e_2 {
    /**
     * Set by e to the scope argument; r never reads it.
     */
    public Object scope;
    /**
     * Shared store that supplies the context for asset access and holds heritageCache, which r
     * both reads and fills.
     */
    public final BibleStore store;

    public DevotionLoader(BibleStore bibleStore, k4.c_2 continuation) {
        super(2, continuation);
        this.store = bibleStore;
    }

    @Override
    public final k4.c_2 e(Object coroutineScope, k4.c_2 continuation) {
        // Each run gets a new loader on the same store, so per-run state such as scope is not
        // shared between runs.
        DevotionLoader DevotionLoader = new DevotionLoader(this.store, continuation);
        DevotionLoader.scope = coroutineScope;
        return DevotionLoader;
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        // The scope is cast to F4.x_2 before it is passed on, so a scope of another type fails
        // here with ClassCastException.
        return ((DevotionLoader) e((F4.x_2) coroutineScope, (k4.c_2) continuation)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        // A failure Result passed in is rethrown before any work. The cache check comes next, so a
        // cached list is returned without opening the asset.
        ResultKt.throwOnFailure(obj);
        List<HeritageArticle> list2 = store.heritageCache;
        if (list2 != null) return list2;
        // Capacity 32 only presizes the list; more articles simply grow it.
        ArrayList arrayList2 = new ArrayList(32);
        try {
            InputStream open = store.context.getAssets().open("fgck_heritage.json");
            InputStreamReader inputStreamReader = new InputStreamReader(open, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th3) {
                    // If reading fails, the reader, and with it the asset stream, is closed with
                    // the read failure kept as the primary exception, which is then rethrown to
                    // the outer catch.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th3;
                }
            }
            // On success the reader is closed here, before parsing starts.
            bufferedReader.close();
            JSONArray jSONArray = new JSONArray(text);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws if an element is not an object, which ends the loop;
                // articles added earlier stay in the list.
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // A missing or non-array highlights or paragraphs value becomes an empty array
                // instead of causing a failure.
                JSONArray value = jSONObject.optJSONArray("highlights");
                if (value == null) {
                    value = new JSONArray();
                }
                JSONArray value2 = jSONObject.optJSONArray("paragraphs");
                if (value2 == null) {
                    value2 = new JSONArray();
                }
                String optString = jSONObject.optString("scriptureRef");
                List list = BibleStore.bookNames;
                // The parsed pair gives the fallback first and last verse when startVerse or
                // endVerse is absent; it is computed even when both keys are present.
                Pair range = ScriptureParser.parse(optString);
                // id and title are required: getString throws when either is missing, and parsing
                // stops at this element.
                String string = jSONObject.getString("id");
                String optString2 = jSONObject.optString("track");
                // Unknown or missing track keys fall back to PCEA_HISTORY.
                Iterator track_iterator = Track.all.iterator();
                Track track;
                while (true) {
                    if (!track_iterator.hasNext()) {
                        track = null;
                        break;
                    }
                    Object next = track_iterator.next();
                    // Keys are compared ignoring case, and the first match in Track.all order
                    // wins.
                    if (((Track) next).key.equalsIgnoreCase(optString2)) {
                        track = (Track) next;
                        break;
                    }
                }
                if (track == null) {
                    track = Track.PCEA_HISTORY;
                }
                String optString3 = jSONObject.optString("era");
                String string2 = jSONObject.getString("title");
                String optString4 = jSONObject.optString("subtitle");
                String optString5 = jSONObject.optString("imageAsset");
                String optString6 = jSONObject.optString("imageCaption");
                // Without bookIdx and chapter, the article points at book index 0, chapter 1.
                int optInt = jSONObject.optInt("bookIdx", 0);
                int optInt2 = jSONObject.optInt("chapter", 1);
                // Example: with no startVerse or endVerse keys and a reference parsed to the pair
                // (3, 7), the article covers verses 3 to 7.
                int optInt3 = jSONObject.optInt("startVerse", ((Number) range.getFirst()).intValue());
                int optInt4 = jSONObject.optInt("endVerse", ((Number) range.getSecond()).intValue());
                // Each JSON array is copied index by index over 0 until its length into a List of
                // strings, keeping JSON order.
                IntRange highlightRange = RangesKt.until(0, value.length());
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(highlightRange, 10));
                IntIterator it = highlightRange.iterator();
                while (it.hasNext()) {
                    arrayList3.add(value.getString(it.nextInt()));
                }
                ArrayList highlightsList = arrayList3;
                IntRange paragraphRange = RangesKt.until(0, value2.length());
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(paragraphRange, 10));
                IntIterator it2 = paragraphRange.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(value2.getString(it2.nextInt()));
                }
                // Argument order: id, track, era, title, subtitle, image asset, image caption,
                // reference, book index, chapter, start and end verse, highlights, paragraphs.
                arrayList2.add(new HeritageArticle(string, track, optString3, string2, optString4, optString5, optString6, optString, optInt, optInt2, optInt3, optInt4, highlightsList, arrayList4));
            }
        } catch (Throwable th) {
            // Failures are captured rather than rethrown; whatever was parsed is still returned.
            ResultKt.createFailure(th);
        }
        // Example: if the fifth element lacks id, four articles are returned and cached, and later
        // calls get those four from the cache. Only an empty list leaves the cache unset.
        if (!arrayList2.isEmpty()) {
            store.heritageCache = arrayList2;
        }
        return arrayList2;
    }
}
