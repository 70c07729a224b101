/*
 * Declares how one HTTP exchange is written to and read from an OkHttp RealConnection, covering
 * the request's headers and body, the response's headers, body and trailers, and cancellation.
 */
package app.http;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface HttpCodec {

    Source openResponseBody(Response response);

    RealConnection getConnection();

    void cancel();

    long reportedContentLength(Response response);

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request);

    Response.Builder readResponseHeaders(boolean expectContinue);

    void finishRequest();

    Headers getTrailers();

    void flushRequest();
}
