/*
 * Every response that passes through updates one shared offset, and now() adds that offset to the
 * local clock. The field is volatile, so a write from a network thread is seen by readers on other
 * threads without locking.
 */
package network;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The server's clock. As an OkHttp interceptor it learns the server's time from each response's Date header;
 * now() is the local time corrected by the last offset learnt (the local time until a response came).
 */
public class ServerClock implements Interceptor {
    private static volatile long offsetMillis = 0L;

    public static long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    /** Takes the server's time as known at the local time localMillis. */
    public static void update(long serverMillis, long localMillis) {
        // Server 10 000 against local 9 400 gives an offset of 600, so now() reads 600 ms ahead of
        // the local clock.
        offsetMillis = serverMillis - localMillis;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Date date = response.headers().getDate("Date");
        if (date != null) {
            // Pairs the header time with the local moment the response arrived; responses without
            // a Date header leave the offset as it was.
            update(date.getTime(), response.receivedResponseAtMillis());
        }
        return response;
    }
}
