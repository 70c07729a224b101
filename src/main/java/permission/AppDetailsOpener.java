/*
 * Launches a system screen for this app: an intent with a fixed action and a URI naming the app's
 * package goes to the inherited startActivity with the caller's flags.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import strings.StringLookup;

public class AppDetailsOpener extends SpecialPermission {
   @Override
   public void requestPermission(Context context, int flags, boolean newTask) {
      Intent permIntent = new Intent();
      permIntent.setAction(StringLookup.lookup("", ""));
      Uri uri = Uri.fromParts(StringLookup.lookup("", ""), context.getPackageName(), null);
      permIntent.setData(uri);
      this.startActivity(context, permIntent, flags, newTask);
   }
}
