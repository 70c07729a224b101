/*
 * Subclasses build the settings intent in requestPermission and start it through startActivity,
 * which merges in the new-task flag on request. A context that is not an activity needs that flag
 * to start one.
 */
package permission;

import android.content.Context;
import android.content.Intent;

/** A permission granted on a system settings page rather than through the runtime prompt. */
public abstract class SpecialPermission {
   public abstract void requestPermission(Context context, int flags, boolean newTask);

   /** Starts the settings page with the given intent flags, in a new task when asked. */
   public void startActivity(Context context, Intent intent, int flags, boolean newTask) {
      if (newTask) {
         flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
      }
      intent.addFlags(flags);
      context.startActivity(intent);
   }
}
