/*
 * Checks for validated connectivity and shows a NetErrorDialog, either unconditionally or only
 * when that check fails. showNoNetworkDialog returns true exactly when it showed the dialog, so
 * callers can stop their flow on true. The callback is attached before show so it is in place when
 * the dialog reports a result.
 */
package app.promo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.dialog.BaseDialog;
import app.dialog.NetErrorDialog;
import app.dialog.ResultCallback;
import strings.StringLookup;

public abstract class NetworkUtils {

    public static boolean hasInternet(Context context) {
        try {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // Requires VALIDATED, so a network that is connected but fails the system's internet
            // check counts as offline. Null capabilities and any exception also give false.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showErrorDialog(Context context, ResultCallback callback){
        BaseDialog noNetworkDialog = new NetErrorDialog(context);
        noNetworkDialog.setResultCallback(callback);
        noNetworkDialog.show();
    }

    public static boolean showNoNetworkDialog(Context context,
                                              String errorMsg,
                                              ResultCallback callback){

        //判断网络是否通畅
        if (!hasInternet(context)) {
            BaseDialog noNetworkDialog = new NetErrorDialog(context,errorMsg);
            noNetworkDialog.setResultCallback(callback);
            noNetworkDialog.show();
            return true;
        }

        return false;
    }

    public static boolean showNoNetworkDialog(Context context,ResultCallback callback){
        // Passes a null errorMsg; what NetErrorDialog shows in that case is decided inside the
        // dialog.
        return showNoNetworkDialog(context,null,callback);
    }
}
