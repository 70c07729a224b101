/*
 * Carries a PermissionGrantCallback into the settings flow, so recheckPermissions can test the
 * stored permissions against the stored context. A null runnable for the matching outcome means
 * nothing runs.
 */
package permission;

import permissionutil.ListChecker;
import permissionutil.PermissionRequest;

public class PermissionRecheckCallback implements PermissionRequest.RequestListener {
   public final PermissionGrantCallback grantCallback;

   public PermissionRecheckCallback(PermissionGrantCallback callback) {
      this.grantCallback = callback;
   }

   // Runs the success or failure callback depending on whether the permissions are now held
   @Override
   public void recheckPermissions() {
      if (ListChecker.hasPermissions(this.grantCallback.context, this.grantCallback.permissions)) {
         if (this.grantCallback.onSuccess != null) {
            this.grantCallback.onSuccess.run();
         }
      } else if (this.grantCallback.onFailure != null) {
         this.grantCallback.onFailure.run();
      }
   }
}
