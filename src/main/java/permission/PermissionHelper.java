/*
 * Wraps ListChecker's builder to request storage, contact and phone permissions, each with
 * runnables for the allowed and denied outcomes. It logs analytics events keyed by an integer
 * type: 1 for storage and 3 for the contact flow. When a request is refused and the caller asked
 * for it, a PermissionDeniedDialog explains the refusal. Accepting that dialog sends the user
 * through the settings flow, after which PermissionRecheckCallback checks the permissions again
 * and runs the allowed or denied runnable. Outcomes arrive later through the callbacks registered
 * before start().
 */
package permission;

import android.app.Activity;
import android.content.Context;

import a6.Analytics;

import app.promo.Toast;

import com.rentera.app.R;

import java.util.HashMap;
import java.util.List;

import strings.StringLookup;

import permissionutil.ListChecker;
import permissionutil.PermissionCallback;
import permissionutil.PermissionRequest;

public abstract class PermissionHelper {
   /**
    * The storage flow passes this whole array to hasPermissions and permission(), so both entries
    * are handled as one request.
    */
   public static final String[] storagePermissions = new String[]{
      StringLookup.lookup("", ""),
      StringLookup.lookup("", "")
   };
   public static final String[] contactPermissions = new String[]{StringLookup.lookup("", "")};
   public static final String[] phonePermissions = new String[]{StringLookup.lookup("", "")};

   /**
    * The listener is registered through onComeback. PermissionGrantCallback passes a
    * PermissionRecheckCallback here so that the permissions are checked again when that hook
    * fires.
    */
   public static void requestPermissionWithListener(Context context, PermissionRequest.RequestListener listener) {
      ListChecker.with(context).runtime().setting().onComeback(listener).start();
   }

   /**
    * Requests the entries of phonePermissions behind a rationale dialog. Both rationale callbacks
    * only log the type-3 event and run neither onAllowed nor onDenied.
    */
   public static void requestContactPermission(Activity activity, Runnable onAllowed, Runnable onDenied, boolean withRationale) {
      trackRequestStart(3);
      ListChecker.with(activity).runtime().permission(phonePermissions)
         .rationale((new TextViewDialog.Builder(activity))
            .setTitleRes(R.string.comm_rational_contact_ask)
            .setMessageRes(R.string.comm_rational_contact_final)
            .setFooterRes(R.string.comm_rational_permission_location)
            .setOnResultCallback(new TextViewDialog.Callback() {
               @Override
               public void call() {
                  PermissionHelper.trackPermissionGranted(3);
               }
            })
            .setOnDismissCallback(new TextViewDialog.Callback() {
               @Override
               public void call() {
                  PermissionHelper.trackPermissionGranted(3);
               }
            })
            .build())
         .onDenied(new PermissionCallback() {
            @Override
            public void onResult(Object perm) {
               handleResult((List)perm);
            }

            public void handleResult(List perm) {
               PermissionHelper.trackPermissionGranted(3);
               // With withRationale set, the denied dialog receives onDenied and onAllowed, so the
               // user can still reach onAllowed by granting through settings. Otherwise onDenied
               // runs at once, and a null onDenied means nothing further happens.
               if (withRationale) {
                  PermissionHelper.showPermissionDialogForPermissions(
                     activity, activity.getString(R.string.permission_denied_contact_phone), PermissionHelper.phonePermissions, onDenied, onAllowed
                  );
               } else if (onDenied != null) {
                  onDenied.run();
               }
            }
         }).onGranted(new PermissionCallback() {
            @Override
            public void onResult(Object perm) {
               handleResult((List)perm);
            }

            public void handleResult(List perm) {
               PermissionHelper.trackPermissionDenied(3);
               if (onAllowed != null) {
                  onAllowed.run();
               }
            }
         }).start();
   }

   public static void requestContactPermissionWithFallback(Activity activity, Runnable onAllowed, Runnable onDenied) {
      // This is requestContactPermission with withRationale set to true, so a refusal always shows
      // the denied dialog.
      requestContactPermission(activity, onAllowed, onDenied, true);
   }

   public static void requestStoragePermissionDefault(Context context, int messageRes, Runnable onAllowed, Runnable onDenied, Runnable onPromptDenied) {
      // Uses the default storage rationale title, no onNotification runnable, and withRationale
      // set to true.
      requestStoragePermission(
         context, R.string.comm_rational_storage_ask, messageRes, onAllowed, onDenied, onPromptDenied, null, true
      );
   }

   public static void requestStoragePermission(Context context, int titleRes, int messageRes, Runnable onAllowed, Runnable onDenied, Runnable onPromptDenied, Runnable onNotification, boolean withRationale) {
      // When both storage permissions are already held, every prompt and analytics call is
      // skipped. onAllowed runs there without a null check, so it must be non-null whenever the
      // permissions may already be granted. An Activity context gets a rationale dialog because
      // TextViewDialog.Builder takes an Activity; any other context is requested without one.
      if (ListChecker.hasPermissions(context, storagePermissions)) {
         onAllowed.run();
      } else {
         trackRequestStart(1);
         if (context instanceof Activity) {
            ListChecker.with(context).runtime().permission(storagePermissions)
               .rationale((new TextViewDialog.Builder((Activity)context))
                  .setTitleRes(titleRes)
                  .setMessageRes(messageRes)
                  .setFooterRes(R.string.comm_rational_permission_location)
                  .setOnResultCallback(new TextViewDialog.Callback() {
                     @Override
                     public void call() {
                        // In this flow both the result and the dismiss callbacks of the rationale
                        // log type 1 and run onDenied. In the contact flow these callbacks only
                        // log.
                        PermissionHelper.trackPermissionGranted(1);
                        if (onDenied != null) {
                           onDenied.run();
                        }
                     }
                  })
                  .setOnDismissCallback(new TextViewDialog.Callback() {
                     @Override
                     public void call() {
                        PermissionHelper.trackPermissionGranted(1);
                        if (onDenied != null) {
                           onDenied.run();
                        }
                     }
                  })
                  .build())
               .onDenied(new PermissionCallback() {
                  @Override
                  public void onResult(Object perm) {
                     handleResult((List)perm);
                  }

                  public void handleResult(List perm) {
                     PermissionHelper.trackPermissionGranted(1);
                     // withRationale shows the storage denied dialog, with onPromptDenied as its
                     // denied runnable; onAllowed can still run after the settings recheck.
                     // Otherwise onPromptDenied runs directly. onDenied is used only by the
                     // rationale callbacks.
                     if (withRationale) {
                        PermissionHelper.showStorageDeniedDialog((Activity)context, onPromptDenied, onAllowed);
                     } else if (onPromptDenied != null) {
                        onPromptDenied.run();
                     }
                  }
               }).onGranted(new PermissionCallback() {
                  @Override
                  public void onResult(Object perm) {
                     handleResult((List)perm);
                  }

                  public void handleResult(List perm) {
                     PermissionHelper.trackPermissionDenied(1);
                     if (onAllowed != null) {
                        onAllowed.run();
                     }
                  }
               }).start();
         } else {
            ListChecker.with(context).runtime().permission(storagePermissions).onDenied(new PermissionCallback() {
               @Override
               public void onResult(Object perm) {
                  handleResult((List)perm);
               }

               public void handleResult(List perm) {
                  PermissionHelper.trackPermissionGranted(1);
                  // Without an Activity, a refusal with withRationale only shows a short toast
                  // through the application context and runs no runnable. The caller gets no
                  // further callback in that case.
                  if (withRationale) {
                     Toast.show(
                        context.getApplicationContext(),
                        context.getApplicationContext().getString(R.string.permission_denied_write_external_storage_format),
                        android.widget.Toast.LENGTH_SHORT
                     );
                  } else if (onPromptDenied != null) {
                     onPromptDenied.run();
                  }
               }
            }).onGranted(new PermissionCallback() {
               @Override
               public void onResult(Object perm) {
                  handleResult((List)perm);
               }

               public void handleResult(List perm) {
                  PermissionHelper.trackPermissionDenied(1);
                  if (onAllowed != null) {
                     onAllowed.run();
                  }
               }
            }).start();
         }
      }
   }

   public static void showStorageDeniedDialog(Activity activity, Runnable onDenied, Runnable onAllowed) {
      // The argument order is (onDenied, onAllowed), matching the other dialog helpers.
      showPermissionDialogForPermissions(activity, activity.getString(
         R.string.permission_denied_write_external_storage_format), storagePermissions, onDenied, onAllowed
      );
   }

   public static void requestPhonePermission(Activity activity, Runnable onAllowed, Runnable onDenied) {
      // Requests only the first entry of contactPermissions, behind a rationale dialog with no
      // callbacks, and logs no analytics. A refusal always shows the denied dialog. onDenied
      // therefore runs only after the user declines that dialog or the settings recheck still
      // finds the permission missing.
      ListChecker.with(activity).runtime().permission(contactPermissions[0])
         .rationale((new TextViewDialog.Builder(activity))
            .setTitleRes(R.string.comm_rational_contact_ask)
            .setMessageRes(R.string.comm_rational_contact_final)
            .setFooterRes(R.string.comm_rational_permission_location)
            .build())
         .onDenied(new PermissionCallback() {
            @Override
            public void onResult(Object perm) {
               handleResult((List)perm);
            }

            public void handleResult(List perm) {
               PermissionHelper.showPermissionDialog(activity, activity.getString(R.string.permission_denied_contact_phone), PermissionHelper.contactPermissions[0], onDenied, onAllowed);
            }
         }).onGranted(new PermissionCallback() {
            @Override
            public void onResult(Object perm) {
               handleResult((List)perm);
            }

            public void handleResult(List perm) {
               if (onAllowed != null) {
                  onAllowed.run();
               }
            }
         }).start();
   }

   public static boolean hasContactPermission(Context context) {
      return ListChecker.hasPermissions(context, contactPermissions[0]);
   }

   /**
    * The single-permission counterpart of requestPhonePermission, with caller-chosen rationale
    * texts. It logs no analytics, and on refusal it always shows the denied dialog with
    * deniedMessage.
    */
   public static void requestPermissionWithRationale(final Activity activity, final String perm, int titleRes, int messageRes, final CharSequence deniedMessage, final Runnable onAllowed, final Runnable onDenied) {
      ListChecker.with(activity)
         .runtime()
         .permission(perm)
         .rationale((new TextViewDialog.Builder(activity))
            .setTitleRes(titleRes)
            .setMessageRes(messageRes)
            .setFooterRes(R.string.comm_rational_permission_location)
            .build())
         .onGranted(permissions -> {
            if (onAllowed != null) {
               onAllowed.run();
            }
         })
         .onDenied(permissions -> showPermissionDialog(activity, deniedMessage, perm, onDenied, onAllowed))
         .start();
   }

   public static void showPermissionDialog(Context context, CharSequence message, String perm, Runnable onDenied, Runnable onAllowed) {
      showPermissionDialogForPermissions(context, message, new String[]{perm}, onDenied, onAllowed);
   }

   /**
    * message must be non-null because toString() is called on it. The runnables go to
    * PermissionGrantCallback as (onAllowed, onDenied), the reverse of this method's parameter
    * order, because that constructor takes the success runnable first. For example, accepting the
    * dialog opens the settings flow and, on return, runs onAllowed if hasPermissions reports the
    * array held, or onDenied otherwise. Declining runs onDenied at once.
    */
   public static void showPermissionDialogForPermissions(Context context, CharSequence message, String[] permissions, Runnable onDenied, Runnable onAllowed) {
      PermissionDeniedDialog dialog = new PermissionDeniedDialog(context);
      dialog.titleText = StringLookup.lookup("", "");
      dialog.messageText = message.toString();
      dialog.setResultCallback(new PermissionGrantCallback(context, permissions, onAllowed, onDenied));
      dialog.show();
   }

   /**
    * Each track method sends one event whose map holds a single key mapped to the integer type.
    */
   public static void trackRequestStart(int type) {
      HashMap params = new HashMap<>();
      params.put(StringLookup.lookup("", ""), type);
      Analytics.instance.logEvent(StringLookup.lookup("", ""), params);
   }

   public static void trackPermissionGranted(int type) {
      HashMap params = new HashMap<>();
      params.put(StringLookup.lookup("", ""), type);
      Analytics.instance.logEvent(StringLookup.lookup("", ""), params);
   }

   public static void trackPermissionDenied(int type) {
      HashMap params = new HashMap<>();
      params.put(StringLookup.lookup("", ""), type);
      Analytics.instance.logEvent(StringLookup.lookup("", ""), params);
   }
}
