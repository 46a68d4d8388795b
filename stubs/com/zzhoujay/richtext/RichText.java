/*
 * Stand-in for RichText (com.zzhoujay.richtext, not served), done with Android's own Html: shows
 * an HTML text in a TextView, hands link taps to the link handler, and shows the HTML's images as
 * placeholders when its options enable them.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;

public class RichText {

    public static class Options {
        /** Whether the HTML's images are shown. */
        public boolean enabled = true;
    }

    static File cacheDir;

    public final String html;
    public final Options options = new Options();
    public OnUrlClickListener linkHandler;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        // Nothing in this stub reads cacheDir, while RichText keeps its downloaded images there.
        cacheDir.mkdirs();
    }

    public void into(TextView textView) {
        final int width = Math.max(textView.getWidth(), textView.getResources().getDisplayMetrics().widthPixels / 2);
        // Unlike RichText, which downloads and shows the pictures, this stub never loads an image:
        // each enabled image is a light-grey box as wide as the view (at least half the screen)
        // and half as tall.
        Html.ImageGetter images = options.enabled ? source -> {
            Drawable placeholder = new ColorDrawable(Color.LTGRAY);
            placeholder.setBounds(0, 0, width, width / 2);
            return placeholder;
        } : source -> {
            Drawable none = new ColorDrawable(Color.TRANSPARENT);
            none.setBounds(0, 0, 0, 0);
            return none;
        };
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, images, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkHandler == null || !linkHandler.urlClicked(span.getURL())) {
                        span.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
