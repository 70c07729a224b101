/*
 * Detects device traits for permission handling. readSystemProperty runs a shell command made of a
 * fixed prefix plus the key and returns the first line it prints, or null when the command can't
 * be run. hasSystemProperty turns that into a yes/no answer. The manufacturer checks look for
 * fixed substrings in Build.MANUFACTURER, and the match is case-sensitive.
 */
package permission;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import strings.StringLookup;

public abstract class DeviceRomUtils {
   public static final String logTag = StringLookup.lookup("", "");
   public static final String checkKey = StringLookup.lookup("", "");
   public static String cachedProperty = null;
   public static String lastProperty = "";

   /**
    * Only the first output line is read. The 1024 is the reader's buffer size in characters, not a
    * limit on the line. A command that starts but prints nothing gives null from readLine.
    */
   public static String readSystemProperty(String key) {
      BufferedReader reader = null;

      String result;
      try {
         Process process = Runtime.getRuntime().exec(StringLookup.lookup("", "") + key);
         reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
         result = reader.readLine();
         reader.close();
         return result;
      } catch (IOException e) {
         Log.e(logTag, StringLookup.lookup("", "") + key, e);
         result = null;
      } finally {
         // This runs on both paths. On success the reader is already closed, and closing a
         // BufferedReader a second time does nothing.
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException closeError) {
               Log.e(logTag, StringLookup.lookup("", ""), closeError);
            }
         }
      }

      return result;
   }

   public static boolean hasSystemProperty() {
      // A null result (failed exec or no output) and an empty line both count as absent.
      return !TextUtils.isEmpty(readSystemProperty(StringLookup.lookup("", "")));
   }

   public static boolean isManufacturerMatchA() {
      return Build.MANUFACTURER.contains(StringLookup.lookup("", ""));
   }

   public static boolean isManufacturerMatchB() {
      return Build.MANUFACTURER.contains(StringLookup.lookup("", ""));
   }

   public static boolean isManufacturerMatchC() {
      return Build.MANUFACTURER.contains(StringLookup.lookup("", "")) || Build.MANUFACTURER.contains(StringLookup.lookup("", ""));
   }

   public static boolean isManufacturerMatchD() {
      return Build.MANUFACTURER.contains(StringLookup.lookup("", "")) || Build.MANUFACTURER.contains(StringLookup.lookup("", ""));
   }
}
