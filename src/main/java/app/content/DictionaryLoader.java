/*
 * Loads two gzip-compressed, tab-separated dictionary assets into string maps and stores them on a
 * shared DictionaryHolder. k is the entry point: it calls e to make a new loader bound to the
 * given value, then runs that loader's r with kotlin.Unit.INSTANCE. r does no work when both
 * holder maps are already set. Otherwise it fills two fresh local maps, one asset after the other,
 * and only then stores them on the holder. A failure while reading one asset is caught and passed
 * to ResultKt.createFailure, and loading carries on to the next step.
 */
package app.content;

import com.caldalia.fgckcommunion.PceaApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DictionaryLoader extends m4.i implements u4.e_2 {
    /**
     * Set only by e, from its value argument; r casts it to F4.x_2, so a non-null value of another
     * type makes r throw ClassCastException.
     */
    public Object scope;
    /**
     * Read and written by r: both maps are checked before loading and replaced after it.
     */
    public final DictionaryHolder holder;

    public DictionaryLoader(DictionaryHolder holder, k4.c_2 completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final k4.c_2 e(Object value, k4.c_2 completion) {
        // Returns a new loader that shares this holder; this instance's scope is left unchanged.
        DictionaryLoader loader = new DictionaryLoader(holder, completion);
        loader.scope = value;
        return loader;
    }

    /**
     * Builds a fresh loader for value and runs it at once with kotlin.Unit.INSTANCE as the result. The return
     * is always kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object k(Object value, Object completion) {
        // value must be an F4.x_2 and completion a k4.c_2, or these casts throw ClassCastException
        // before any loading starts.
        DictionaryLoader loader = (DictionaryLoader) e((F4.x_2) value, (k4.c_2) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.r(unit);
        return unit;
    }

    // Reads each gzipped TSV asset into a map keyed by the text before the first tab.
    @Override
    public final Object r(Object result) {
        // A result that holds a Kotlin failure is rethrown here, before either map is checked or
        // loaded.
        ResultKt.throwOnFailure(result);
        F4.x_2 coroutineScope = (F4.x_2) scope;
        HashMap enDict = (HashMap) holder.enDict;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both maps are rebuilt when either is null; when both are set nothing is read and Unit is
        // returned. The casts need any map already stored on the holder to be a HashMap.
        if (enDict == null || (HashMap) holder.swKiDict == null) {
            // 20000 is only an initial capacity; the map grows past it if the asset has more
            // entries.
            HashMap enMap = new HashMap<>(20000);
            DictionaryHolder dictHolder = holder;
            l1: {
                java.lang.Throwable error;
                l2: {
                    GZIPInputStream stream;
                    try {
                        // Any failure while opening, reading or closing ends up in error and is
                        // passed to ResultKt.createFailure below. A clean finish breaks out of l1 and skips that
                        // call.
                        stream = new GZIPInputStream(((PceaApplication) dictHolder.application).getAssets().open("dict_en.tsv.z"));
                    } catch (java.lang.Throwable failure) {
                        error = failure;
                        break l2;
                    }
                    java.lang.Throwable failure;
                    l3: {
                        BufferedReader reader;
                        try {
                            reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
                        } catch (java.lang.Throwable cause) {
                            failure = cause;
                            break l3;
                        }
                        try {
                            // Lines are read one at a time as the loop advances, not all up front.
                            for (Iterator iterator = TextStreamsKt.lineSequence(reader).iterator(); iterator.hasNext();) {
                                String line = (String) iterator.next();
                                int tabIndex = StringsKt.indexOf(line, '\t', 0, false);
                                // A line is kept only when its first tab is neither its first nor
                                // its last character. For "a\tb" tabIndex is 1 and the last index
                                // 2, giving key "a" and value "b"; lines with no tab (-1), a
                                // leading tab (0) or only a trailing tab, as in "a\t", are
                                // skipped.
                                if (tabIndex > 0 && tabIndex < StringsKt.getLastIndex(line)) {
                                    String key = line.substring(0, tabIndex);
                                    Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                                    tabIndex++;
                                    // The value is everything after the first tab, later tabs
                                    // included: "a\tb\tc" gives value "b\tc".
                                    String value = line.substring(tabIndex);
                                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                                    // A repeated key replaces the value from the earlier line.
                                    enMap.put(key, value);
                                }
                            }
                        } catch (java.lang.Throwable cause) {
                            try {
                                // The loop's exception is passed to CloseableKt.closeFinally as
                                // the cause, so an exception from closing the reader is added to
                                // it as suppressed instead of replacing it.
                                throw cause;
                            } catch (java.lang.Throwable suppressed) {
                                try {
                                    // Unless CloseableKt.closeFinally throws, failure ends up holding the loop's own
                                    // exception rather than one from this call.
                                    CloseableKt.closeFinally(reader, cause);
                                    throw suppressed;
                                } catch (java.lang.Throwable wrapped) {
                                    failure = wrapped;
                                    break l3;
                                }
                            }
                        }
                        try {
                            // The reader is closed before the stream it wraps. A failure in either
                            // still reaches ResultKt.createFailure.
                            reader.close();
                        } catch (java.lang.Throwable cause) {
                            failure = cause;
                            break l3;
                        }
                        try {
                            stream.close();
                            break l1;
                        } catch (java.lang.Throwable cause) {
                            // If only stream.close fails, that exception goes straight to error
                            // and skips the closeFinally step below.
                            error = cause;
                            break l2;
                        }
                    }
                    try {
                        // A failure from the reader stage is rethrown here so the stream is closed
                        // with it as the cause before it lands in error.
                        throw failure;
                    } catch (java.lang.Throwable cause) {
                        try {
                            CloseableKt.closeFinally(stream, failure);
                            throw cause;
                        } catch (java.lang.Throwable suppressed) {
                            error = suppressed;
                        }
                    }
                }
                // The Result returned here is not kept; enMap keeps the lines read before the
                // failure and loading goes on to the second asset.
                ResultKt.createFailure(error);
            }
            // 200 is only an initial capacity, as with enMap.
            HashMap swKiMap = new HashMap<>(200);
            DictionaryHolder swKiHolder = holder;
            l4: {
                java.lang.Throwable error;
                l5: {
                    GZIPInputStream stream;
                    try {
                        // The same open, parse, close and failure path as the first asset, filling
                        // swKiMap instead.
                        stream = new GZIPInputStream(((PceaApplication) swKiHolder.application).getAssets().open("dict_sw_ki.tsv.z"));
                    } catch (java.lang.Throwable failure) {
                        error = failure;
                        break l5;
                    }
                    java.lang.Throwable failure;
                    l6: {
                        BufferedReader reader;
                        try {
                            reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
                        } catch (java.lang.Throwable cause) {
                            failure = cause;
                            break l6;
                        }
                        try {
                            for (Iterator iterator = TextStreamsKt.lineSequence(reader).iterator(); iterator.hasNext();) {
                                String line = (String) iterator.next();
                                int tabIndex = StringsKt.indexOf(line, '\t', 0, false);
                                if (tabIndex > 0 && tabIndex < StringsKt.getLastIndex(line)) {
                                    String key = line.substring(0, tabIndex);
                                    Intrinsics.checkNotNullExpressionValue(key, "substring(...)");
                                    tabIndex++;
                                    String value = line.substring(tabIndex);
                                    Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                                    swKiMap.put(key, value);
                                }
                            }
                        } catch (java.lang.Throwable cause) {
                            try {
                                throw cause;
                            } catch (java.lang.Throwable suppressed) {
                                try {
                                    CloseableKt.closeFinally(reader, cause);
                                    throw suppressed;
                                } catch (java.lang.Throwable wrapped) {
                                    failure = wrapped;
                                    break l6;
                                }
                            }
                        }
                        try {
                            reader.close();
                        } catch (java.lang.Throwable cause) {
                            failure = cause;
                            break l6;
                        }
                        try {
                            stream.close();
                            break l4;
                        } catch (java.lang.Throwable cause) {
                            error = cause;
                            break l5;
                        }
                    }
                    try {
                        throw failure;
                    } catch (java.lang.Throwable cause) {
                        try {
                            CloseableKt.closeFinally(stream, failure);
                            throw cause;
                        } catch (java.lang.Throwable suppressed) {
                            error = suppressed;
                        }
                    }
                }
                ResultKt.createFailure(error);
            }
            // Both maps are stored only after both assets are processed. enDict is written first,
            // so on a first load a concurrent reader can see the new enDict while swKiDict is
            // still null.
            holder.enDict = enMap;
            holder.swKiDict = swKiMap;
        }
        // Unit is returned both when loading ran and when it was skipped.
        return unit;
    }
}
