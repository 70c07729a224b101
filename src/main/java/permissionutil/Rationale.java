/*
 * PermissionRequest.start() calls this with the missing permissions; the executor's execute() or
 * cancel() must follow.
 */
package permissionutil;

import android.content.Context;

import java.util.List;

/** Explains to the user why permissions are asked before they are asked again. */
public interface Rationale {
    void showRationale(Context context, List<String> permissions, RequestExecutor executor);
}
