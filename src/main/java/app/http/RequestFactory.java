/*
 * Creates a fresh HttpRequest for a URL and parameter map, with no headers yet.
 */
package app.http;

import java.util.Map;

public class RequestFactory {

    public HttpRequest createRequest(String urlPattern, Map parameters) {
        HttpRequest req = new HttpRequest(urlPattern, parameters);
        return req;
    }
}
