package app.destination;

import app.event.Encoding;

import com.google.android.datatransport.cct.CCTDestination;

import java.util.HashSet;
import java.util.Set;

/** Stands for datatransport's CCTDestination (transport-backend-cct): a real one's endpoint and API key, and the encodings it takes. */
public final class Data {
    public static final Set<Encoding> supportedEncodings = new HashSet<>();

    static {
        for (com.google.android.datatransport.Encoding encoding : CCTDestination.INSTANCE.getSupportedEncodings()) {
            supportedEncodings.add(new Encoding(encoding.getName()));
        }
    }

    public final String endpoint;
    public final String apiKey;

    public Data(CCTDestination destination) {
        this.endpoint = destination.getEndPoint();
        this.apiKey = destination.getAPIKey();
    }
}
