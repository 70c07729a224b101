/*
 * Exactly one of the two methods is called per request, on the main thread, by
 * RingtoneApi.enqueue.
 */
package callback;

/** Answer of a request to the content server: the result, or the error that stopped it. */
public interface ResultCallback<T> {
    void handleResult(T result);

    void onError(Error error);
}
