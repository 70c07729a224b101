/*
 * Base for full-screen dialogs. show sets the window's system-bar behaviour and animation style,
 * calls Dialog.show, and then records a timestamp with WindowOverlapChecker.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.promo.WindowOverlapChecker;

import com.rentera.app.R;

public abstract class FullscreenDialog extends Dialog {

    public FullscreenDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        Window window = getWindow();
        // The window flags are set before super.show, so the first frame is already laid out
        // behind hidden navigation, with a light status bar and sticky immersive mode.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setWindowAnimations(R.style.common_dialog);

        super.show();

        WindowOverlapChecker.INSTANCE.recordTimestamp();
    }
}
