/*
 * Attached to text, the span is drawn through updateDrawState and forwards taps to the listener
 * given at construction.
 */
package text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable piece of text drawn in its own colour, without the link underline. */
public class ClickableColorSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;

    public ClickableColorSpan(View.OnClickListener listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // A null listener keeps the span clickable but makes taps do nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the base styling, which would apply the link colour and an underline, with the
        // stored colour.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
