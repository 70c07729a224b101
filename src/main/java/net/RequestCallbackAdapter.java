/*
 * Routes ResultCallback.handleResult into onSuccess; subclasses still implement onSuccess and
 * onError themselves.
 */
package net;

import callback.ResultCallback;

/** A {@link RequestCallback} that can be handed to code taking a {@link ResultCallback}. */
public abstract class RequestCallbackAdapter<T> implements RequestCallback<T>, ResultCallback<T> {

    @Override
    public void handleResult(T result) {
        onSuccess(result);
    }
}
