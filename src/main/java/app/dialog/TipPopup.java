/*
 * A focusable popup sized to its inflated content and centered over the given root view; callers
 * fill in the title and message, then call show.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentera.app.R;

/** A help tip with a title and a message, shown over the middle of a root view; a touch outside closes it. */
public class TipPopup extends PopupWindow {
    private final View root;
    private final TextView titleView;
    private final TextView messageView;

    public TipPopup(Context context, View root) {
        // Inflated with no parent, so the layout's root keeps no parent layout params; the popup
        // wraps its content and is focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.root = root;
        this.titleView = getContentView().findViewById(R.id.tvTitle);
        this.messageView = getContentView().findViewById(R.id.tvMessage);
        setOutsideTouchable(true);
        // On older Android versions a PopupWindow dismisses on an outside touch only when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void show() {
        showAtLocation(root, Gravity.CENTER, 0, 0);
    }
}
