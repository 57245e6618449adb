/*
 * Swaps the link spans in a text view's text for spans that hand the clicked URL to a listener
 * instead of opening it. UrlSpanReplacer walks every URLSpan in the text, removes it and sets a
 * ClickableUrlSpan over the same range. Each later click then reaches onClick, which passes
 * getURL() to the listener given at replacement time.
 */
package com.zennevel.mydriveapp.wizard;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * A URLSpan that passes the clicked url to a listener instead of opening the browser.
 */
@SuppressLint("ParcelCreator")
public class ClickableUrlSpan extends URLSpan {

    private final UrlClickListener urlClickListener;

    ClickableUrlSpan(String url, UrlClickListener urlClickListener) {
        super(url);
        this.urlClickListener = urlClickListener;
    }

    @Override
    public void onClick(View view) {
        urlClickListener.onUrlClicked(getURL());
    }

    public interface UrlClickListener {
        void onUrlClicked(String url);
    }

    public static class UrlSpanReplacer {

        public void replaceUrlSpans(TextView textView, UrlClickListener urlClickListener) {
            // Spans can only be swapped in Spannable text; other text is left as it is and gets no
            // listener.
            if (!(textView.getText() instanceof Spannable)) {
                return;
            }
            final Spannable spannableText = (Spannable) textView.getText();
            final URLSpan[] urlSpans = spannableText.getSpans(0, spannableText.length(), URLSpan.class);
            for (URLSpan urlSpan : urlSpans) {
                // Start and end are read before removeSpan, because a removed span no longer has a
                // position in the text.
                final int start = spannableText.getSpanStart(urlSpan);
                final int end = spannableText.getSpanEnd(urlSpan);
                spannableText.removeSpan(urlSpan);
                spannableText.setSpan(new ClickableUrlSpan(urlSpan.getURL(), urlClickListener),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

}
