/*
 * Searches the backend's parish directory. r sends a GET with country, denomination and query
 * parameters and returns a g4.k_2 built from either a list of RemoteParishSummary or a failure. e
 * copies the search fields into a new instance bound to a scope, and k creates that instance and
 * runs r immediately.
 */
package app.parish;

import F4.x_2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ParishSearch extends m4.i implements u4.e_2 {
    public Object scope;
    public final String baseUrl, country, denomination, query;

    public ParishSearch(String baseUrl, String country, String denomination, String query, k4.c_2 completion) {
        super(2, completion);
        this.baseUrl = baseUrl;
        this.country = country;
        this.denomination = denomination;
        this.query = query;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        ParishSearch search = new ParishSearch(baseUrl, country, denomination, query, completion);
        search.scope = scope;
        return search;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((ParishSearch) e((x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        x_2 x2 = (x_2) this.scope;
        String baseUrl = this.baseUrl;
        String country = this.country;
        String denomination = this.denomination;
        String query = this.query;

        Object value;
        try {
            // Each query parameter is URL-encoded. The search text goes through StringsKt.trim first.
            String segment = StringsKt.trimEnd(baseUrl, '/') + "/parishes?country=" +
                ApiClient.urlEncode(country) + "&denomination=" + ApiClient.urlEncode(denomination) + "&q=" + ApiClient.urlEncode(StringsKt.trim(query).toString());
            // A query of "  St Mark " is sent as the encoded form of "St Mark", and trailing
            // slashes on baseUrl were removed before the path was appended.
            Pair response = ApiClient.sendHttpRequest(segment, "GET", null, MapsKt.emptyMap());
            int code = ((Number) response.getFirst()).intValue();
            String responseBody = (String) response.getSecond();

            // A non-2xx status throws here and ends up as the failure value, so callers never
            // receive a partial list.
            if (200 > code || code >= 300) {
                throw new IllegalStateException(("Server returned HTTP " + code).toString());
            }
            // A 2xx body that is not a JSON object throws and becomes a failure. A missing
            // parishes array gives an empty list.
            JSONArray array = new JSONObject(responseBody).optJSONArray("parishes");

            if (null == array) array = new JSONArray();

            IntRange indices = RangesKt.until(0, array.length());

            ArrayList parishes = new ArrayList();
            // value is set before the loop and the list is filled in place, so a completed loop
            // leaves value holding every parsed parish. An exception mid-loop replaces it with a
            // failure.
            value = parishes;

            IntIterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                JSONObject json = array.optJSONObject(iterator.nextInt());
                RemoteParishSummary parish = null;
                // Array items that are not objects, and items that parseParishInfo turns into
                // null, are skipped.
                if (null != json) parish = ApiClient.parseParishInfo(json);
                if (null != parish) parishes.add(parish);
            }
        }
        catch (Throwable caught) {
            value = ResultKt.createFailure(caught);
        }
        return new g4.k_2(value);
    }
}
