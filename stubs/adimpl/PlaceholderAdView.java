package adimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** Part of the ad SDK stand-in: the plain view every feed or container ad shows, a solid shape with the word "Ad". */
public final class PlaceholderAdView {
    private PlaceholderAdView() {
    }

    public static TextView create(Context context, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18f);
        view.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF5C6BC0);
        shape.setCornerRadius(8f * density);
        view.setBackground(shape);
        view.setMinimumWidth((int) (widthDp * density));
        view.setMinimumHeight((int) (heightDp * density));
        return view;
    }
}
