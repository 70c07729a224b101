/*
 * Decides whether a brand-specific permission settings screen is available. isBrandMatched
 * compares the device brand with brandName, ignoring case. canOpenPermissionSettings then asks the
 * PackageManager whether any activity handles a fixed intent carrying the app's package name, and
 * caches the answer. execShellCommand and hasSystemProperty report whether a shell command prints
 * a non-empty first line.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import strings.StringLookup;

public abstract class RomUtils {
   public static Boolean cachedCheck = null;
   public static String brandName = StringLookup.lookup("", "");

   /**
    * Works like DeviceRomUtils.readSystemProperty, except that on success it also destroys the
    * process and logs the line.
    */
   public static String execShellCommand(String command) {
      BufferedReader reader = null;

      String result;
      try {
         Process process = Runtime.getRuntime().exec(StringLookup.lookup("", "") + command);
         reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
         result = reader.readLine();
         reader.close();
         process.destroy();
         Log.d(StringLookup.lookup("", ""), StringLookup.lookup("", "") + result);
         return result;
      } catch (IOException e) {
         Log.e(StringLookup.lookup("", ""), StringLookup.lookup("", "") + command, e);
         result = null;
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException closeError) {
               Log.e(StringLookup.lookup("", ""), StringLookup.lookup("", ""), closeError);
            }
         }
      }

      return result;
   }

   public static boolean hasSystemProperty() {
      return !TextUtils.isEmpty(execShellCommand(StringLookup.lookup("", "")));
   }

   public static boolean isBrandMatched() {
      try {
         // The field is static and is read through reflection, so the Build instance passed to get
         // is ignored. Any exception falls back to Build.BRAND, including a missing field, a
         // non-String value or a null brand.
         String brand = (String)Build.class.getField(StringLookup.lookup("", "")).get(new Build());
         return brand.equalsIgnoreCase(brandName);
      } catch (Exception e) {
         e.printStackTrace();
         return Build.BRAND.equalsIgnoreCase(brandName);
      }
   }

   public static boolean canOpenPermissionSettings(Context context) {
      // After a call returns, later calls reuse its answer whatever context they pass. A brand
      // mismatch is cached as false too.
      if (cachedCheck != null) {
         return cachedCheck;
      } else if (isBrandMatched()) {
         Intent intent = new Intent(StringLookup.lookup("", ""));
         intent.putExtra(StringLookup.lookup("", ""), context.getPackageName());
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which an
         // implicit startActivity needs.
         if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            cachedCheck = true;
            return true;
         } else {
            cachedCheck = false;
            return false;
         }
      } else {
         cachedCheck = false;
         return false;
      }
   }
}
