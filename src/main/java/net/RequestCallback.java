/*
 * Generic over the result type; a failure arrives as a single Error object.
 */
package net;

/** Answer of a request to the content server, in success/error form. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(Error error);
}
