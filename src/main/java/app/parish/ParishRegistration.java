/*
 * Registers a parish with the backend. e copies the form fields into a fresh instance bound to a
 * scope, k builds that instance and runs r at once, and r does the work. r sends the fields as a
 * JSON POST to the register path and turns the reply into a ParishRegistrationResult. A 2xx reply
 * with a JSON-object body counts as success; any other reply, and any exception, becomes an
 * unsuccessful result carrying an error message.
 */
package app.parish;

import F4.x_2;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ParishRegistration extends m4.i implements u4.e_2 {
    public Object scope;
    public final String adminToken, parishCode, countryCode, countryName, region, timezone, unitName, parishName,
        city, clergyName, assistantName, contactPhone;
    public final boolean publicListing;

    public ParishRegistration(String adminToken, String parishCode, String countryCode, String countryName,
                              String region, String timezone, String unitName, String parishName,
                              String city, String clergyName, String assistantName, String contactPhone,
                              boolean publicListing, k4.c_2 completion) {
        super(2, completion);
        this.adminToken = adminToken;
        this.parishCode = parishCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.region = region;
        this.timezone = timezone;
        this.unitName = unitName;
        this.parishName = parishName;
        this.city = city;
        this.clergyName = clergyName;
        this.assistantName = assistantName;
        this.contactPhone = contactPhone;
        this.publicListing = publicListing;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        // Creates a new instance rather than reusing this one, so each run gets its own scope and
        // completion but the same final form fields.
        ParishRegistration registration = new ParishRegistration(adminToken, parishCode, countryCode, countryName, region, timezone, unitName,
            parishName, city, clergyName, assistantName, contactPhone, publicListing, completion);
        registration.scope = scope;
        return registration;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        // Starts the block at once, with kotlin.Unit.INSTANCE as the initial result.
        return ((ParishRegistration) e((x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        x_2 scope = (x_2) this.scope;
        try {
            JSONObject body = new JSONObject();
            // parishCode and adminToken are added only when StringsKt.isBlank rejects them. Every other
            // field is always put, and org.json drops a key whose value is null.
            if (!StringsKt.isBlank(this.parishCode)) body.put("parishCode", this.parishCode);
            if (!StringsKt.isBlank(this.adminToken)) body.put("adminToken", this.adminToken);
            // The denomination is a fixed value, not one of the constructor fields.
            body.put("denomination", "FGCK");
            body.put("countryCode", this.countryCode);
            body.put("countryName", this.countryName);
            body.put("region", this.region);
            body.put("timezone", this.timezone);
            body.put("unitName", this.unitName);
            body.put("parishName", this.parishName);
            body.put("city", this.city);
            body.put("clergyName", this.clergyName);
            body.put("assistantName", this.assistantName);
            body.put("contactPhone", this.contactPhone);
            body.put("publicListing", this.publicListing);

            Pair[] defaultHeaders = {new Pair("Content-Type", "application/json"),
                new Pair("Accept", "application/json")};
            LinkedHashMap plus = new LinkedHashMap(MapsKt.mapCapacity(2));
            MapsKt.putAll(plus, defaultHeaders);
            // The admin token travels in the body and, when not blank, also as this header.
            if (!StringsKt.isBlank(this.adminToken)) plus.put("X-Admin-Token", this.adminToken);
            // trimEnd strips every trailing '/', so a backend URL ending in one or more slashes
            // still joins the path with a single slash.
            Pair response = ApiClient.sendHttpRequest(StringsKt.trimEnd(ApiClient.getBackendUrl(), '/') + "/parish/register", "POST",
                body.toString(), plus);
            // sendHttpRequest returns the status code first and the body text second.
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
            // A 2xx status whose body is not a JSON object falls through to the failure branch.
            // For example, HTTP 200 with an HTML body yields "Registration failed (HTTP 200)".
            if (200 <= code && code < 300 && null != fromJson) {
                // optString returns an empty string for an absent key, so a success can carry an
                // empty parishCode or adminToken. The parish object is parsed only when present.
                String parishCode = fromJson.optString("parishCode");
                String adminToken = fromJson.optString("adminToken");
                JSONObject json = fromJson.optJSONObject("parish");

                return new ParishRegistrationResult(true, parishCode, adminToken, (json != null ? ApiClient.parseParishInfo(json) : null), null, 16);
            }
            // The server's "error" text replaces the generic HTTP message only when it is present
            // and passes the StringsKt.isBlank check.
            String error = fromJson != null ? fromJson.optString("error") : null;
            if (null != error && !StringsKt.isBlank(error)) data = error;
            // HTTP 409 with {"error":"Code taken"} gives "Code taken". HTTP 500 with a blank or
            // missing error gives "Registration failed (HTTP 500)".
            String message = data == null ? "Registration failed (HTTP " + code + ")" : data;
            return new ParishRegistrationResult(false, null, null, null, message, 14);
        }
        catch (Throwable caught) {
            Object failure = ResultKt.createFailure(caught);
            // When g4.k_2.a yields null for the wrapped failure, that failure object itself is
            // returned. Otherwise the exception's message, or "Network unreachable" when it has
            // none, becomes the error.
            Throwable cause = g4.k_2.a(failure);
            if (null == cause) return failure;
            String message = cause.getMessage();
            if (null == message) message = "Network unreachable";
            return new ParishRegistrationResult(false, null, null, null, message, 14);
        }
    }
}
