/*
 * Submits a new service request to a parish. e binds a fresh copy of the form fields to a scope
 * and k runs its r immediately. r posts the seven form values as JSON to the parish's requests
 * path, with no admin token. It returns a g4.k_2 holding either the stored request parsed by
 * ApiClient.parseRequestInfo or a failure.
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

public final class RequestSubmission extends m4.i implements u4.e_2 {
    public Object scope;
    /**
     * Seven of these go into the request body; baseUrl and parishCode only build the URL.
     */
    public final String deviceId, requestType, requesterName, requesterPhone, localGroup, preferredDateTime, details,
    baseUrl, parishCode;

    public RequestSubmission(String deviceId, String requestType, String requesterName, String requesterPhone, String localGroup,
                             String preferredDateTime, String details, String baseUrl, String parishCode, k4.c_2 completion) {
        super(2, completion);
        this.deviceId = deviceId;
        this.requestType = requestType;
        this.requesterName = requesterName;
        this.requesterPhone = requesterPhone;
        this.localGroup = localGroup;
        this.preferredDateTime = preferredDateTime;
        this.details = details;
        this.baseUrl = baseUrl;
        this.parishCode = parishCode;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        RequestSubmission submission = new RequestSubmission(deviceId, requestType, requesterName, requesterPhone, localGroup, preferredDateTime,
            details, baseUrl, parishCode, completion);
        submission.scope = scope;
        return submission;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((RequestSubmission) e((x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        x_2 x2 = (x_2) this.scope;
        String deviceId = this.deviceId;
        String type = this.requestType;
        String requester = this.requesterName;
        String requesterPhone = this.requesterPhone;
        String localGroup = this.localGroup;
        String preferredDateTime = this.preferredDateTime;
        String details = this.details;
        String baseUrl = this.baseUrl;
        String parishCode = this.parishCode;

        Object value;
        try {
            JSONObject payload = new JSONObject();
            // Each put returns payload itself, so the chain of locals names one object that ends
            // up with all seven keys.
            JSONObject withDeviceId = payload.put("deviceId", deviceId);
            JSONObject withType = withDeviceId.put("requestType", type);
            JSONObject withName = withType.put("requesterName", requester);
            JSONObject withPhone = withName.put("requesterPhone", requesterPhone);
            JSONObject withGroup = withPhone.put("localGroup", localGroup);
            JSONObject withDateTime = withGroup.put("preferredDateTime", preferredDateTime);
            JSONObject complete = withDateTime.put("details", details);
            String body = complete.toString();

            Pair contentType = new Pair("Content-Type", "application/json");
            Pair accept = new Pair("Accept", "application/json");
            // Only the two JSON headers are sent; unlike the status update, no X-Admin-Token
            // header is added.
            Map headers = MapsKt.mapOf(contentType, accept);

            // The parish code is trimmed and upper-cased with Locale.ROOT before encoding, so "
            // ke01 " becomes KE01, as in the path built for status updates.
            String url = StringsKt.trimEnd(baseUrl, '/') + "/parish/" +
                ApiClient.urlEncode(StringsKt.trim(parishCode).toString().toUpperCase(Locale.ROOT)) + "/requests";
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
                // A 2xx reply whose JSON lacks a request object throws here and is reported as a
                // failure.
                JSONObject json = fromJson.getJSONObject("request");
                value = ApiClient.parseRequestInfo(json);
            } else {
                String error = fromJson != null ? fromJson.optString("error") : null;
                if (null != error && !StringsKt.isBlank(error)) data = error;
                // A non-2xx reply, or a 2xx body that is not JSON, ends here. The server's error
                // text if usable, otherwise a message such as "Submit failed (HTTP 400)", is
                // thrown and caught as the failure value.
                String message = data == null ? "Submit failed (HTTP " + code + ")" : data;
                throw new IllegalStateException(message.toString());
            }
        }
        catch (Throwable caught) {
            value = ResultKt.createFailure(caught);
        }
        return new g4.k_2(value);
    }
}
