/*
 * Loads a parish's list of requests over HTTP as a resumable task. invoke makes a fresh copy
 * through create, runs invokeSuspend and unwraps its ResultHolder with ResultHolder.out.
 * invokeSuspend builds the URL and headers, sends a GET and turns each "requests" entry into a
 * RemoteChurchRequest through ApiClient.parseRequestInfo. Errors during the request are carried as
 * a failed result inside the ResultHolder rather than as a domain object with a message.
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
import java.util.LinkedHashMap;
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

public final class RequestsFetcher extends SuspendBlock implements SuspendTask {
    public final String $adminToken;
    public final String $baseUrl;
    public final String $deviceId;
    public final String $parishCode;
    public Object result;

    public RequestsFetcher(String adminToken, String baseUrl, String parishCode, String deviceId, Callback callback) {
        super(2, callback);
        this.$adminToken = adminToken;
        this.$baseUrl = baseUrl;
        this.$parishCode = parishCode;
        this.$deviceId = deviceId;
    }

    @Override
    public final Callback create(Object value, Callback callback) {
        // Copies all four captured strings so each run gets its own instance, with that run's
        // scope stored in result.
        RequestsFetcher fetcher = new RequestsFetcher(this.$adminToken, this.$baseUrl, this.$parishCode, this.$deviceId, callback);
        fetcher.result = value;
        return fetcher;
    }

    @Override
    public final Object invoke(Object scope, Object callback) {
        return ResultHolder.out(((RequestsFetcher) create(Scope.of(scope), Callback.of((Continuation) callback))).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object outcome;
        ResultKt.throwOnFailure(value);
        Scope scope = (Scope) this.result;
        try {
            StringBuilder sb = new StringBuilder();
            String base = StringsKt.trimEnd(this.$baseUrl, '/');
            // " ab12 " becomes "AB12"; Locale.ROOT keeps the upper-casing independent of the
            // device language.
            String upperCode = StringsKt.trim(this.$parishCode).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
            sb.append(base + "/parish/" + ApiClient.urlEncode(upperCode) + "/requests");
            // The device filter is appended only when deviceId is non-null and not blank, giving
            // ".../parish/AB12/requests?device_id=" plus the encoded id.
            if (this.$deviceId != null && !StringsKt.isBlank(this.$deviceId)) {
                sb.append("?device_id=" + ApiClient.urlEncode(this.$deviceId));
            }
            String url = sb.toString();
            Pair acceptHeader = new Pair("Accept", "application/json");
            // A mutable map is built so the admin header can be added afterwards; the token is
            // sent only when it is non-null and not blank.
            LinkedHashMap headers = new LinkedHashMap(MapsKt.mapCapacity(1));
            MapsKt.putAll(headers, new Pair[]{acceptHeader});
            if (this.$adminToken != null && !StringsKt.isBlank(this.$adminToken)) {
                headers.put("X-Admin-Token", this.$adminToken);
            }
            Pair pair = ApiClient.sendHttpRequest(url, "GET", null, headers);
            int statusCode = ((Number) pair.getFirst()).intValue();
            String body = (String) pair.getSecond();
            Object parsed;
            // A non-JSON body becomes null, so only the status and a parsed object decide success.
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
                JSONArray requests = json.optJSONArray("requests");
                if (requests == null) {
                    requests = new JSONArray();
                }
                IntRange range = RangesKt.until(0, requests.length());
                ArrayList items = new ArrayList();
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    JSONObject entry = requests.optJSONObject(it.nextInt());
                    // Entries that are not JSON objects, or for which parseRequestInfo returns
                    // null, are dropped; the rest keep the server's order.
                    RemoteChurchRequest request = entry != null ? ApiClient.parseRequestInfo(entry) : null;
                    if (request != null) {
                        items.add(request);
                    }
                }
                outcome = items;
            } else {
                // Both throws below are caught by the outer catch and become a failure; the
                // server's "error" text is used when non-blank, otherwise e.g. "Load requests
                // failed (HTTP 500)". A 2xx reply whose body is not JSON also lands here.
                String errorMessage = json != null ? json.optString("error") : null;
                if (errorMessage != null && !StringsKt.isBlank(errorMessage)) {
                    throw new IllegalStateException(errorMessage.toString());
                }
                throw new IllegalStateException(("Load requests failed (HTTP " + statusCode + ")").toString());
            }
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        return new ResultHolder(outcome);
    }
}
