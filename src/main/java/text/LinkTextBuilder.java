/*
 * build() copies the full text into a SpannableStringBuilder. For each LinkSpan it finds the
 * link's words from fromIndex on and attaches colour, an optional click, bold and underline over
 * the first match. The characters never change; only spans are added. Links whose words are null,
 * empty or not found are skipped without error.
 */
package text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

/** Builds a text in which each link's words are coloured and made clickable where they occur. */
public final class LinkTextBuilder {
    private LinkTextBuilder() {
    }

    /** One link: its words, where to start looking for them, its colour, its click, bold, underlined. */
    public static class LinkSpan {
        public final String text;
        /**
         * Where the search for text starts; negative values count as 0.
         */
        public final int fromIndex;
        public final int color;
        public final ClickableSpan clickSpan;
        public final boolean bold;
        public final boolean underline;

        public LinkSpan(String text, int fromIndex, int color, ClickableSpan clickSpan, boolean bold, boolean underline) {
            this.text = text;
            this.fromIndex = fromIndex;
            this.color = color;
            this.clickSpan = clickSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    public static CharSequence build(Context context, String fullText, List<LinkSpan> links) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        for (LinkSpan link : links) {
            if (link.text == null || link.text.isEmpty()) {
                continue;
            }
            // Only the first match at or after fromIndex is styled. Example: fullText "Terms and
            // Terms", text "Terms", fromIndex 1 gives start 10 and end 15.
            int start = fullText.indexOf(link.text, Math.max(0, link.fromIndex));
            if (start < 0) {
                continue;
            }
            int end = start + link.text.length();
            if (link.clickSpan != null) {
                // The span object itself is attached, and setSpan moves a span that is already
                // present, so one ClickableSpan shared by two links ends up only on the later one.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                builder.setSpan(link.clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Colour applies to every link that is found, clickable or not.
            builder.setSpan(new ForegroundColorSpan(link.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (link.bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (link.underline) {
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
