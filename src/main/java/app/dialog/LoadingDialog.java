/*
 * Displays a fixed loading layout in the FullDialogStyle theme. The back key cannot cancel it, so
 * callers must dismiss it in code, and each show records a WindowOverlapChecker timestamp once the
 * window is up.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.promo.WindowOverlapChecker;

import com.rentera.app.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.FullDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();

        WindowOverlapChecker.INSTANCE.recordTimestamp();
    }
}
