/*
 * Sends one HTTPS GET and returns its status code and UTF-8 body text as an HttpResponse. execute
 * appends the params map to the URL as an encoded query string and copies every header stored by
 * addHeader onto the connection. It then reads the body, and its finally block closes the stream
 * and disconnects even when a step throws. Headers accumulate on the instance, so each later
 * execute resends them.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

public class HttpRequest {

    private final String url;

    /**
     * Query parameters; only values are URL-encoded, keys go in as given, and an empty map leaves
     * the URL unchanged.
     */
    private final Map params;

    private final Map headers;

    public HttpRequest(String url, Map params) {
        this.url = url;
        this.params = params;
        this.headers = (Map) new HashMap();
    }

    /**
     * Joins entries as key=value with '&' in the map's iteration order and writes a null value as
     * empty; e.g. q="a b" and x=null can give q=a+b&x=.
     */
    private String encodeParams(Map<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> param = iterator.next();
        result.append(param.getKey());
        result.append("=");
        result.append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            param = iterator.next();
            result.append("&");
            result.append(param.getKey());
            result.append("=");
            result.append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
        }

        return result.toString();
    }

    private String appendQuery(String baseUrl, Map<String, String> queryParams) throws UnsupportedEncodingException {
        String encodedParams = encodeParams(queryParams);
        if (encodedParams.isEmpty()) {
            return baseUrl;
        }

        if (baseUrl.contains("?")) {
            return baseUrl + (!baseUrl.endsWith("&") ? "&" + encodedParams : encodedParams);
        } else {
            return baseUrl + "?" + encodedParams;
        }
    }

    /**
     * Reads until read returns -1 and appends only the chars read each time; closing the stream is
     * left to execute.
     */
    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[1024 * 8]; // Use a 8k buffer
        StringBuilder output = new StringBuilder();
        for (int read = reader.read(buffer); read != -1; read = reader.read(buffer)) {
            output.append(buffer, 0, read);
        }
        return output.toString();
    }

    public HttpResponse execute() throws IOException {
        CrashlyticsWorkers.checkBlockingThread();

        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        String body = null;
        int status = -1;

        try {
            // Build URL
            String urlWithParams = appendQuery(this.url, params);

            // Log the final URL
            Logger.getLogger().v("GET Request URL: " + urlWithParams);

            // Open connection
            URL url = new URL(urlWithParams);
            // The cast requires an https URL; an http URL yields a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            connection = (HttpsURLConnection) url.openConnection();

            // With these limits, a stalled connect or read throws SocketTimeoutException instead
            // of blocking the calling thread.
            connection.setReadTimeout(1000 * 10); // 10 seconds
            connection.setConnectTimeout(1000 * 10); // 10 seconds
            connection.setRequestMethod("GET");

            // Setup custom headers
            for (Object obj : headers.entrySet()) {
                // Entries are cast back to String pairs, which is what addHeader stores.
                Map.Entry<String, String> header = (Map.Entry<String, String>) obj;
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            // Issue the request
            connection.connect();
            // For a 4xx or 5xx status getInputStream throws IOException, so no error body is
            // returned; the exception propagates after the finally block cleans up.
            status = connection.getResponseCode();

            // Read the response body
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                body = readStream(inputStream);
            }
        } finally {
            // Close the connections
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return new HttpResponse(status, body);
    }

    /**
     * Returns this for chaining; a header added after execute only affects later calls.
     */
    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
