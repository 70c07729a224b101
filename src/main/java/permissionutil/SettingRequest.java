/*
 * Opens the app-details settings page through AppDetailsOpener and calls the RequestListener once
 * the user is back. With a LifecycleOwner context an observer detects the return. With any other
 * context, or when opening throws, the listener is called at once.
 */
package permissionutil;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import permission.AppDetailsOpener;

/** Opens the app's settings page; when the user comes back the listener rechecks the permissions. */
public final class SettingRequest {
    private final Context context;
    private PermissionRequest.RequestListener listener;

    SettingRequest(Context context) {
        this.context = context;
    }

    public SettingRequest onComeback(PermissionRequest.RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        try {
            // The third argument is true exactly for contexts without a lifecycle, which are the
            // same ones answered at once below.
            new AppDetailsOpener().requestPermission(context, 0, !(context instanceof LifecycleOwner));
        } catch (RuntimeException e) {
            // A failed open counts as an immediate return, so the listener still rechecks.
            comeBack();
            return;
        }
        if (!(context instanceof LifecycleOwner)) {
            comeBack();
            return;
        }
        // The settings page covers the activity: its next resume is the user's return.
        Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
        lifecycle.addObserver(new LifecycleEventObserver() {
            // addObserver replays events up to the current state, so a resumed activity sends this
            // observer ON_RESUME at once; left starts false in that case and ignores it. Example:
            // ON_RESUME replayed and ignored, then ON_PAUSE as settings covers the activity, then
            // ON_RESUME calls comeBack.
            private boolean left = lifecycle.getCurrentState() != Lifecycle.State.RESUMED;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    left = true;
                } else if (event == Lifecycle.Event.ON_RESUME && left) {
                    // Removed before calling back, so only the first return is reported.
                    source.getLifecycle().removeObserver(this);
                    comeBack();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Destroyed before any return: the observer leaves without calling the
                    // listener.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private void comeBack() {
        if (listener != null) {
            listener.recheckPermissions();
        }
    }
}
