/*
 * Posts a new status and clergy response for one parish request. e binds a fresh copy to a scope
 * and k runs its r immediately. r returns a g4.k_2 holding either the request parsed by
 * ApiClient.parseRequestInfo or a failure. Every error, including a non-2xx reply, is thrown and
 * caught inside r.
 */
package app.parish;

import F4.x_2;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class RequestStatusUpdate extends m4.i implements u4.e_2 {
    public Object scope;
    public final String status, clergyResponse, baseUrl, parishCode, requestId, adminToken;

    public RequestStatusUpdate(String status, String clergyResponse, String baseUrl, String parishCode,
                               String requestId, String adminToken, k4.c_2 completion) {
        super(2, completion);
        this.status = status;
        this.clergyResponse = clergyResponse;
        this.baseUrl = baseUrl;
        this.parishCode = parishCode;
        this.requestId = requestId;
        this.adminToken = adminToken;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        RequestStatusUpdate update = new RequestStatusUpdate(status, clergyResponse, baseUrl, parishCode, requestId, adminToken, completion);
        update.scope = scope;
        return update;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((RequestStatusUpdate) e((x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        x_2 x2 = (x_2) this.scope;
        String status = this.status;
        String clergyResponse = this.clergyResponse;
        String baseUrl = this.baseUrl;
        String parishCode = this.parishCode;
        String requestId = this.requestId;
        String adminToken = this.adminToken;

        Object value;
        try {
            JSONObject payload = new JSONObject();
            // JSONObject.put returns the same object, so payload, withStatus and complete are one
            // object holding both keys.
            JSONObject withStatus = payload.put("status", status);
            JSONObject complete = withStatus.put("clergyResponse", clergyResponse);
            String body = complete.toString();
            // The parish code is trimmed and upper-cased with Locale.ROOT so the path does not
            // vary with the device language; " ke01 " becomes KE01. requestId is only encoded.
            String url = StringsKt.trimEnd(baseUrl, '/') + "/parish/" +
                ApiClient.urlEncode(StringsKt.trim(parishCode).toString().toUpperCase(Locale.ROOT)) + "/requests/" +
                ApiClient.urlEncode(requestId) + "/status";
            Pair contentType = new Pair("Content-Type", "application/json");
            Pair accept = new Pair("Accept", "application/json");
            // Unlike in registration, the token header is always included here, blank or not.
            Pair token = new Pair("X-Admin-Token", adminToken);
            Map headers = MapsKt.mapOf(contentType, accept, token);

            Pair response = ApiClient.sendHttpRequest(url, "POST", body, headers);
            int code = ((Number) response.getFirst()).intValue();
            String responseBody = (String) response.getSecond();
            // A body that is not JSON is treated as absent.
            Object parsed;
            try {
                parsed = new JSONObject(responseBody);
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            String data = null;
            JSONObject fromJson = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);

            if (200 <= code && code < 300 && fromJson != null) {
                // getJSONObject throws when request is missing or not an object, so a 2xx reply
                // without it becomes a failure rather than a null result.
                JSONObject json = fromJson.getJSONObject("request");
                value = ApiClient.parseRequestInfo(json);
            } else {
                String error = fromJson != null ? fromJson.optString("error") : null;
                if (null != error && !StringsKt.isBlank(error)) data = error;
                // HTTP 403 with no usable error text gives "Update failed (HTTP 403)". The thrown
                // exception is caught below and becomes the failure value.
                String message = data == null ? "Update failed (HTTP " + code + ")" : data;
                throw new IllegalStateException(message.toString());
            }
        }
        catch (Throwable caught) {
            value = ResultKt.createFailure(caught);
        }
        return new g4.k_2(value);
    }
}
