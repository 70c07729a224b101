/*
 * Adapts any Context to the PermissionHost contract so permission flows can run with or without an
 * Activity. Each method checks whether the held context is an Activity. If it is, the Activity's
 * own rationale and result-aware launch calls are used. If not, the rationale query goes through
 * reflection on the PackageManager, and launches start in a new task with no result delivered.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class ContextPermissionHost extends PermissionHost {
    
    /**
     * Public and reassignable; every method reads it at call time, so a later assignment changes
     * which context is used.
     */
    public Context context;

    public ContextPermissionHost(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (context instanceof Activity) {
            return ((Activity)context).shouldShowRequestPermissionRationale(permission);
        }

        PackageManager packageManager = context.getPackageManager();
        // 非 Activity 时通过反射调用 PackageManager 上的同名方法
        Class cls = packageManager.getClass();
        try {
            // getMethod finds only public methods; a missing method, an invoke failure or a null
            // result being unboxed all end in the catch and yield false.
            Method method = cls.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (Boolean) method.invoke(packageManager, permission);
        } catch (Exception e) {
        }
        return false;

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // setFlags replaces any flags the caller already put on the intent rather than adding to
        // them.
        if (!(context instanceof Activity)) {
            //调用不需要返回结果的Activity时，可能不是从Activity传入的Context
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else {
            //不能直接从非Activity的Context startActivityForResult，可以改为直接启动，不处理结果
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // requestCode is dropped on this path, so no result callback is ever delivered for it.
            context.startActivity(intent);
        }
    }
}
