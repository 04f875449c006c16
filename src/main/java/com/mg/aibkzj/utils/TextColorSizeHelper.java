/*
 * Builds a SpannableString from the whole text and styles each SpanInfo's piece of it with a pixel
 * text size, a click span that also paints the colour and underline, and bold when asked. A piece
 * that does not appear in the content is passed over. The taps only fire in a TextView that uses a
 * link movement method.
 */
package com.mg.aibkzj.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/** Styles parts of a text: size, colour, a tap action, bold and underline. */
public class TextColorSizeHelper {

    private TextColorSizeHelper() {
    }

    /**
     * One piece to style: textSizePx is in pixels, and color is a colour int, not a resource id.
     */
    public static class SpanInfo {
        final String text;
        final int textSizePx;
        final int color;
        /**
         * Receives the tap only; the span built in getTextSpan forwards onClick to it, and its own
         * drawing is not used.
         */
        final ClickableSpan clickableSpan;
        final boolean bold;
        final boolean underline;

        public SpanInfo(String text, int textSizePx, int color, ClickableSpan clickableSpan, boolean bold, boolean underline) {
            this.text = text;
            this.textSizePx = textSizePx;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    /** The content with each SpanInfo's style on the first place its text occurs. */
    public static CharSequence getTextSpan(Context context, String content, List<SpanInfo> infos) {
        SpannableString spannable = new SpannableString(content);
        for (final SpanInfo info : infos) {
            // Only the first match counts, so two SpanInfos with the same text style the same
            // range. With the content "Agree to Terms" and the text "Terms", start is 9 and end is
            // 14.
            int start = content.indexOf(info.text);
            if (start < 0) {
                continue;
            }
            int end = start + info.text.length();
            spannable.setSpan(new AbsoluteSizeSpan(info.textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Wrapping the caller's span lets the colour and underline come from SpanInfo, while
            // the tap still reaches the caller.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    info.clickableSpan.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(info.color);
                    ds.setUnderlineText(info.underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (info.bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
