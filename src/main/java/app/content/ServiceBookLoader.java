/*
 * Parses the bundled service book, a JSON array of orders that each carry their own sections, into
 * ServiceOrder objects and keeps the list in store.serviceBookCache. k builds a fresh loader
 * through e and runs r, which returns the cached list when there is one. Any failure is rethrown
 * unchanged through sneakyThrow and leaves the cache unset, so the next call parses again.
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
 * Loads the service book bundled in fgck_service_book.json and caches it in the store.
 */
public final class ServiceBookLoader extends m4.i implements u4.e_2 {
    /**
     * Supplies the asset context and holds serviceBookCache, which r reads and writes.
     */
    public final BibleStore store;

    public ServiceBookLoader(BibleStore bibleStore, k4.c_2 continuation) {
        super(2, continuation);
        this.store = bibleStore;
    }

    @Override
    public final k4.c_2 e(Object coroutineScope, k4.c_2 continuation) {
        // The scope argument is not kept, because r needs only the store.
        return new ServiceBookLoader(this.store, continuation);
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return ((ServiceBookLoader) e((F4.x_2) coroutineScope, (k4.c_2) continuation)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        // The whole load, the failure check on obj included, sits inside this try, so every
        // Throwable leaves through sneakyThrow.
        try {
            ResultKt.throwOnFailure(obj);
            List<ServiceOrder> list2 = store.serviceBookCache;
            // A cached list is returned before the asset is opened.
            if (list2 != null) return list2;
            InputStream open = store.context.getAssets().open("fgck_service_book.json");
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
            ArrayList arrayList = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // sections is required; getJSONArray throws when it is absent, and the whole load
                // fails.
                JSONArray jSONArray2 = jSONObject.getJSONArray("sections");
                IntRange sectionRange = RangesKt.until(0, jSONArray2.length());
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionRange, 10));
                IntIterator it = sectionRange.iterator();
                while (it.hasNext()) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(it.nextInt());
                    // Each section needs heading and body; getString throws when either is
                    // missing.
                    String string = jSONObject2.getString("heading");
                    String string2 = jSONObject2.getString("body");
                    // Swahili and Kikamba texts default to the English heading and body.
                    String optString = jSONObject2.optString("swHeading", string);
                    String optString2 = jSONObject2.optString("swBody", string2);
                    String optString3 = jSONObject2.optString("kiHeading", string);
                    String optString4 = jSONObject2.optString("kiBody", string2);
                    // Argument order: the English heading and body, then the sw pair, then the ki
                    // pair.
                    arrayList2.add(new ServiceSection(string, string2, optString, optString2, optString3, optString4));
                }
                ArrayList sections = arrayList2;
                String optString5 = jSONObject.optString("scriptureRef");
                List list = BibleStore.bookNames;
                // Gives the default verse bounds used when startVerse or endVerse is absent.
                Pair range = ScriptureParser.parse(optString5);
                // id, category and title are required, and a missing one fails the load.
                String string9 = jSONObject.getString("id");
                String string10 = jSONObject.getString("category");
                // swCategory and kiCategory fall back to category when absent.
                String optString6 = jSONObject.optString("swCategory", jSONObject.getString("category"));
                String optString7 = jSONObject.optString("kiCategory", jSONObject.getString("category"));
                String string11 = jSONObject.getString("title");
                // Unlike the categories, a missing swTitle or kiTitle does not fall back to title;
                // it gets the optString default instead.
                String optString8 = jSONObject.optString("swTitle");
                String optString9 = jSONObject.optString("kiTitle");
                // The defaults here differ from the other loaders: book index 18 and chapter 100
                // when absent.
                int optInt = jSONObject.optInt("bookIdx", 18);
                int optInt2 = jSONObject.optInt("chapter", 100);
                int optInt3 = jSONObject.optInt("startVerse", ((Number) range.getFirst()).intValue());
                int optInt4 = jSONObject.optInt("endVerse", ((Number) range.getSecond()).intValue());
                // Argument order: id, category, sw and ki categories, title, sw and ki titles,
                // reference, book index, chapter, start and end verse, sections.
                arrayList.add(new ServiceOrder(string9, string10, optString6, optString7, string11, optString8, optString9, optString5, optInt, optInt2, optInt3, optInt4, sections));
            }
            // Stored only after every order has parsed, so a failure above never leaves a partial
            // list cached.
            store.serviceBookCache = arrayList;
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
