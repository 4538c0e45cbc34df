package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the online dictionary that OnlineLookup asks: an HTTP server on 127.0.0.1 that
 * answers GET /api/v2/entries/en/WORD from a small word list of its own, as a JSON array with one
 * entry (word, meanings with partOfSpeech and definitions); a word it does not hold gets 404.
 */
public final class DictionaryServer {
    private static final String PATH = "/api/v2/entries/en/";
    // word, part of speech, definition
    private static final String[][] WORDS = {
        {"mercy", "noun", "Kindness shown to one who has no claim to it."},
        {"faith", "noun", "Trust in God and in his word."},
        {"hope", "noun", "Expectation of good to come."},
        {"hope", "verb", "To look forward to something with trust."},
        {"pray", "verb", "To speak to God."},
    };

    private DictionaryServer() {
    }

    /** Starts the server on a free port of 127.0.0.1; its base URL is "http://127.0.0.1:" + port. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, DictionaryServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String word = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(PATH.length()), "UTF-8");
        StringBuilder meanings = new StringBuilder();
        for (String[] entry : WORDS) {
            if (entry[0].equals(word)) {
                if (meanings.length() > 0) meanings.append(',');
                meanings.append("{\"partOfSpeech\":\"").append(entry[1])
                        .append("\",\"definitions\":[{\"definition\":\"").append(entry[2]).append("\"}]}");
            }
        }
        boolean found = meanings.length() > 0;
        byte[] body = (found ? "[{\"word\":\"" + word + "\",\"meanings\":[" + meanings + "]}]"
                : "{\"title\":\"No Definitions Found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
