/*
 * Receives the outcome of the permission-denied dialog. On a positive result it starts the
 * settings flow through PermissionHelper, wrapped in a PermissionRecheckCallback that later reads
 * this object's context, permissions and runnables. On a negative result it runs onFailure
 * directly, if one was given.
 */
package permission;

import android.content.Context;

import app.dialog.ResultCallback;

public class PermissionGrantCallback implements ResultCallback {
   public final Context context;
   public final String[] permissions;
   public final Runnable onSuccess;
   public final Runnable onFailure;

   public PermissionGrantCallback(Context context, String[] permissions, Runnable onSuccess, Runnable onFailure) {
      this.context = context;
      this.permissions = permissions;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public void onResult(boolean granted) {
      if (granted) {
         PermissionHelper.requestPermissionWithListener(this.context, new PermissionRecheckCallback(this));
      } else if (this.onFailure != null) {
         this.onFailure.run();
      }
   }
}
