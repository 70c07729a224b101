/*
 * Gives its subclasses a single place to report a yes/no answer, together with the shared
 * full-width dialog style.
 */
package app.dialog;

import android.content.Context;

import com.rentera.app.R;

/**
 * Base of the app's full-width dialogs: a {@link FullscreenDialog} in the dialog style that hands
 * the user's answer ({@link #onResult(boolean)}) to the one listener set with setResultCallback.
 */
public abstract class BaseDialog extends FullscreenDialog {
    public ResultCallback resultCallback;

    public BaseDialog(Context context) {
        super(context, R.style.FullDialogStyle);
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Forwards the answer only when a callback is set. A later setResultCallback replaces the
     * earlier one, and with none set the answer is dropped.
     */
    public void onResult(boolean result) {
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }
}
