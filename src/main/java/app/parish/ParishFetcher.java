/*
 * Fetches one parish's details and timetable over HTTP as a resumable task and reports the outcome
 * as a ParishDetailResult. invoke makes a fresh copy through create, with the scope held in
 * result, then runs invokeSuspend. That method normalises the code, sends a GET, parses the JSON
 * body and maps each timetable entry to a RemoteTimetableItem. Errors raised during the request
 * are not rethrown but become an unsuccessful ParishDetailResult carrying a message.
 */
package app.parish;

import app.callbacks.Callback;
import app.concurrent.Scope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Result.Failure;
import app.core.ResultHolder;
import app.coroutines.SuspendBlock;
import app.functions.SuspendTask;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ParishFetcher extends SuspendBlock implements SuspendTask {
    public Object result;
    public final String parishCode;

    public ParishFetcher(String parishCode, Callback callback) {
        super(2, callback);
        this.parishCode = parishCode;
    }

    @Override
    public final Callback create(Object value, Callback callback) {
        // A new instance per run holds that run's scope in result; only the parish code is carried
        // over.
        ParishFetcher fetcher = new ParishFetcher(this.parishCode, callback);
        fetcher.result = value;
        return fetcher;
    }

    @Override
    public final Object invoke(Object scope, Object callback) {
        return ((ParishFetcher) create(Scope.of(scope), Callback.of((Continuation) callback))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        // Rethrows when resumed with a failed result; this happens outside the try, so it is not
        // turned into a ParishDetailResult.
        ResultKt.throwOnFailure(value);
        Scope scope = (Scope) this.result;
        try {
            StringBuilder sb = new StringBuilder();
            String code = this.parishCode;
            // Trimming and upper-casing with Locale.ROOT turn " ab12 " into "AB12" whatever the
            // device language.
            sb.append(StringsKt.trim(code).toString().toUpperCase(Locale.ROOT));
            String upperCode = sb.toString();
            Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
            // All trailing slashes are stripped from the backend URL so the path joins with a
            // single slash, and the code is URL-encoded as one path segment.
            Pair pair = ApiClient.sendHttpRequest(StringsKt.trimEnd(ApiClient.getBackendUrl(), '/') + "/parish/" + ApiClient.urlEncode(upperCode), "GET", null, MapsKt.mapOf(new Pair("Accept", "application/json")));
            int statusCode = ((Number) pair.getFirst()).intValue();
            String body = (String) pair.getSecond();
            Object parsed;
            // A body that is not a JSON object becomes null instead of an error, so a 2xx reply
            // with such a body still takes the error branch.
            try {
                parsed = new JSONObject(body);
            } catch (Throwable parseError) {
                parsed = ResultKt.createFailure(parseError);
            }
            if (parsed instanceof Failure) {
                parsed = null;
            }
            JSONObject json = (JSONObject) parsed;
            if (200 <= statusCode && statusCode < 300 && json != null) {
                JSONArray timetable = json.optJSONArray("timetable");
                if (timetable == null) {
                    timetable = new JSONArray();
                }
                IntRange range = RangesKt.until(0, timetable.length());
                ArrayList items = new ArrayList();
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    JSONObject entry = timetable.optJSONObject(it.nextInt());
                    // Missing keys default to "" through optString, category to "Service", both
                    // times to 0 and recurrence to "NONE"; entries that are not objects are
                    // skipped.
                    RemoteTimetableItem item = entry == null ? null : new RemoteTimetableItem(entry.optString("id"), entry.optString("title"), entry.optString("category", "Service"), entry.optLong("startTimeMs", 0L), entry.optLong("endTimeMs", 0L), entry.optString("location"), entry.optString("assignedTo"), entry.optString("notes"), entry.optString("recurrence", "NONE"));
                    if (item != null) {
                        items.add(item);
                    }
                }
                JSONObject parish = json.optJSONObject("parish");
                outcome = new ParishDetailResult(true, parish == null ? null : ApiClient.parseParishInfo(parish), items, null, 8);
            } else {
                String errorMessage = json != null ? json.optString("error") : null;
                // optString gives "" for an absent key, so absent and blank error fields both use
                // the fallback, e.g. "Parish AB12 not found (HTTP 404)".
                if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                    errorMessage = null;
                }
                if (errorMessage == null) {
                    errorMessage = "Parish " + upperCode + " not found (HTTP " + statusCode + ")";
                }
                outcome = new ParishDetailResult(false, null, null, errorMessage, 6);
            }
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        // When exceptionOf finds a throwable, the outcome becomes a failed result whose message
        // falls back to "Network unreachable" if the exception has none.
        Throwable failure = ResultHolder.exceptionOf(outcome);
        Object finalResult = outcome;
        if (failure != null) {
            String message = failure.getMessage();
            if (message == null) {
                message = "Network unreachable";
            }
            finalResult = new ParishDetailResult(false, null, null, message, 6);
        }
        return finalResult;
    }
}
