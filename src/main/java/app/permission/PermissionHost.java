/*
 * Abstract surface that permission code calls to ask about rationale, get a Context and launch
 * activities, without knowing whether an Activity backs it.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionHost {
    /**
     * 是否应向用户解释申请该权限的原因
     */
    public abstract boolean shouldShowRationale(String permission);

    public abstract Context getContext();

    /**
     * Activity 启动
     */
    public abstract void startActivity(Intent intent);

    /**
     * Activity 启动
     */
    public abstract void startActivityForResult(Intent intent, int requestCode);


}
