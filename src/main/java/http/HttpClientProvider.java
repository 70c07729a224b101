/*
 * Synchronized lazy holder: getClient returns what setClient stored, or builds and keeps a default
 * client if none was set; a later setClient still replaces it.
 */
package http;

import okhttp3.OkHttpClient;

/** Holds the app's one OkHttp client (JTApplication builds it) for the code that makes plain HTTP requests. */
public final class HttpClientProvider {
    private static OkHttpClient client;

    private HttpClientProvider() {
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
