/*
 * Stateless checks that are read fresh on each call, so they reflect any change made in system
 * settings since the last check.
 */
package permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import permissionutil.ListChecker;

/** State of the permissions the call-show screen needs. */
public final class PermissionStatus {
   private PermissionStatus() {
   }

   /** Whether this app is one of the enabled notification listeners. */
   public static boolean isNotificationListenerEnabled(Context context) {
      return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
   }

   /** Whether the phone permissions the app asks for are granted. */
   public static boolean isPhoneGranted(Context context) {
      return ListChecker.hasPermissions(context, PermissionHelper.phonePermissions);
   }
}
