/*
 * PermissionRequest is configured by chained setters and run by start(). start() answers at once,
 * passes itself to the Rationale as a RequestExecutor, or calls execute(). A Rationale ends the
 * wait by calling execute() or cancel(). execute() registers a one-shot launcher on the activity's
 * ActivityResultRegistry under a fresh key; the launcher's callback unregisters it and hands the
 * map of answers to onSystemAnswer.
 */
package permissionutil;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.permission.ContextPermissionHost;
import app.permission.PermissionHost;

/**
 * A runtime-permission request. Permissions already granted answer at once through onGranted; otherwise,
 * when the system says a reason should be shown, the rationale is shown first; then the system prompt
 * is raised and its answer goes to onGranted (all granted) or onDenied (the ones refused).
 */
public final class PermissionRequest implements RequestExecutor {
    /** Told when the user comes back from the settings page. */
    public interface RequestListener {
        void recheckPermissions();
    }

    /**
     * Source of registry keys: successive execute() calls get permissionutil.request#1, #2 and so
     * on, so two pending requests on one activity do not share a registration.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final PermissionHost host;
    private final String[] permissions;
    private Rationale rationale;
    private PermissionCallback granted;
    private PermissionCallback denied;

    PermissionRequest(Context context, String[] permissions) {
        // The host supplies both the context and the shouldShowRationale answers that start()
        // relies on.
        this.host = new ContextPermissionHost(context);
        this.permissions = permissions;
    }

    public PermissionRequest rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(PermissionCallback callback) {
        this.granted = callback;
        return this;
    }

    public PermissionRequest onDenied(PermissionCallback callback) {
        this.denied = callback;
        return this;
    }

    public void start() {
        // Example: asking for A and B while A is granted gives missing [B]. If the host says B
        // needs a reason, the rationale gets [B] and this request, and nothing more happens until
        // it calls execute() or cancel().
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            dispatchGranted();
            return;
        }
        // One missing permission that needs a reason is enough to show the rationale, once; with
        // no rationale set, the prompt is raised directly.
        if (rationale != null) {
            for (String permission : missing) {
                if (host.shouldShowRationale(permission)) {
                    rationale.showRationale(host.getContext(), missing, this);
                    return;
                }
            }
        }
        execute();
    }

    /** Raises the system prompt for the permissions not granted yet. */
    @Override
    public void execute() {
        // Recomputed rather than taken from start(), because a Rationale may call execute() later,
        // after grants have changed.
        List<String> missing = missingPermissions();
        Context context = host.getContext();
        if (missing.isEmpty()) {
            dispatchGranted();
        } else if (context instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) context;
            // A one-element array lets the callback reach the launcher, which exists only after
            // register() returns, so the callback can unregister it.
            final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // The registry form without a LifecycleOwner may be called at any point of the
            // activity's life, but the key stays registered until unregister().
            launcher[0] = activity.getActivityResultRegistry().register(
                    "permissionutil.request#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        onSystemAnswer(result);
                    });
            // Only the missing permissions go to the system prompt; onSystemAnswer still checks
            // the full list.
            launcher[0].launch(missing.toArray(new String[0]));
        } else {
            // Without an activity no prompt can be raised: what is missing stays refused.
            dispatchDenied(missing);
        }
    }

    @Override
    public void cancel() {
        // Reports whatever is still missing at this moment as refused; permissions granted in the
        // meantime are left out.
        dispatchDenied(missingPermissions());
    }

    /**
     * A permission in the answer map is judged by its answer; one absent from the map, such as one
     * granted before the prompt, is rechecked. Example: permissions [A, B], A granted earlier,
     * answer {B=false} gives refused [B] and onDenied.
     */
    private void onSystemAnswer(Map<String, Boolean> result) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            Boolean answer = result.get(permission);
            if (answer != null ? !answer : !ListChecker.hasPermissions(host.getContext(), permission)) {
                refused.add(permission);
            }
        }
        if (refused.isEmpty()) {
            dispatchGranted();
        } else {
            dispatchDenied(refused);
        }
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!ListChecker.hasPermissions(host.getContext(), permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void dispatchGranted() {
        if (granted != null) {
            // Always the full requested list, including permissions that were granted before the
            // request started.
            granted.onResult(Arrays.asList(permissions));
        }
    }

    private void dispatchDenied(List<String> refused) {
        if (denied != null) {
            denied.onResult(refused);
        }
    }
}
