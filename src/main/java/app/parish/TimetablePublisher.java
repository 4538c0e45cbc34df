/*
 * Uploads a list of timetable items for one parish as a resumable task and yields the count the
 * server reports as published. invokeSuspend serialises every RemoteTimetableItem into an
 * {"events": [...]} payload, POSTs it with the admin token and reads publishedCount from a 2xx
 * JSON reply. Errors raised during the request, including non-2xx replies, are caught and returned
 * as a failure inside a ResultHolder, which invoke unwraps with ResultHolder.out.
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
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class TimetablePublisher extends SuspendBlock implements SuspendTask {
    public final String $adminToken;
    public final String $baseUrl;
    public final ArrayList $events;
    public final String $parishCode;
    public Object result;

    public TimetablePublisher(ArrayList events, String baseUrl, String parishCode, String adminToken, Callback callback) {
        super(2, callback);
        this.$events = events;
        this.$baseUrl = baseUrl;
        this.$parishCode = parishCode;
        this.$adminToken = adminToken;
    }

    @Override
    public final Callback create(Object value, Callback callback) {
        // The new instance receives the same events list reference, and the run's scope goes into
        // result.
        TimetablePublisher publisher = new TimetablePublisher(this.$events, this.$baseUrl, this.$parishCode, this.$adminToken, callback);
        publisher.result = value;
        return publisher;
    }

    @Override
    public final Object invoke(Object scope, Object callback) {
        return ResultHolder.out(((TimetablePublisher) create(Scope.of(scope), Callback.of((Continuation) callback))).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        ResultKt.throwOnFailure(value);
        Scope scope = (Scope) this.result;
        try {
            JSONArray eventArray = new JSONArray();
            Iterator it = this.$events.iterator();
            while (it.hasNext()) {
                // Each element must be a RemoteTimetableItem; anything else throws
                // ClassCastException, which the outer catch turns into a failure.
                RemoteTimetableItem remoteTimetableItem = (RemoteTimetableItem) it.next();
                // The keys written here are the same ones ParishFetcher reads from a timetable
                // entry.
                eventArray.put(new JSONObject().put("id", remoteTimetableItem.id).put("title", remoteTimetableItem.title).put("category", remoteTimetableItem.category).put("startTimeMs", remoteTimetableItem.startTimeMs).put("endTimeMs", remoteTimetableItem.endTimeMs).put("location", remoteTimetableItem.location).put("assignedTo", remoteTimetableItem.assignedTo).put("notes", remoteTimetableItem.notes).put("recurrence", remoteTimetableItem.recurrence));
            }
            String payload = new JSONObject().put("events", eventArray).toString();
            Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
            String base = StringsKt.trimEnd(this.$baseUrl, '/');
            String upperCode = StringsKt.trim(this.$parishCode).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
            // The X-Admin-Token header is always included here, unlike the request list where it
            // is added only when non-blank.
            Pair pair = ApiClient.sendHttpRequest(base + "/parish/" + ApiClient.urlEncode(upperCode) + "/timetable", "POST", payload,
                    MapsKt.mapOf(new Pair("Content-Type", "application/json"), new Pair("Accept", "application/json"),
                    new Pair("X-Admin-Token", this.$adminToken)));
            int statusCode = ((Number) pair.getFirst()).intValue();
            String body = (String) pair.getSecond();
            Object parsed;
            // A non-JSON body becomes null, so even a 2xx reply then counts as failed, e.g. a 204
            // with an empty body gives "Publish failed (HTTP 204)".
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
                // If the reply omits publishedCount, the number of events sent is used, e.g. 3
                // events and a body of {} yield 3.
                outcome = new Integer(json.optInt("publishedCount", this.$events.size()));
            } else {
                String errorMessage = json != null ? json.optString("error") : null;
                // optString returns "" for a missing key, so blank and absent error fields both
                // fall back to the generic message.
                if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
                    errorMessage = null;
                }
                if (errorMessage == null) {
                    errorMessage = "Publish failed (HTTP " + statusCode + ")";
                }
                // Thrown inside the try, so it is caught below and returned as a failure rather
                // than escaping.
                throw new IllegalStateException(errorMessage.toString());
            }
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        return new ResultHolder(outcome);
    }
}
