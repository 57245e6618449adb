/*
 * Reroutes link clicks in text to a listener: the factory finds each URLSpan and puts a
 * CallbackUrlSpan with the same URL on the same range, whose click passes that URL to
 * UrlClickListener.
 */
package com.zennevel.mydriveapp.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

public class CallbackUrlSpan extends URLSpan {
	private final UrlClickListener callback;

	public CallbackUrlSpan(final String url, final UrlClickListener callback) {
		super(url);
		this.callback = callback;
	}

	@Override
	public void onClick(final View widget) {
		// Doesn't call super, so the default URLSpan handling of the click doesn't run.
		callback.onLinkClick(getURL());
	}

	public static class CallbackUrlSpanFactory {
		public SpannableString linkify(final CharSequence text, final UrlClickListener callback) {
			SpannableString original = SpannableString.valueOf(text);
			URLSpan[] spans = original.getSpans(0, original.length() - 1, URLSpan.class);
			// Built from plain text, so no other span of the input carries over to the result.
			SpannableString linked = new SpannableString(original.toString());

			for (URLSpan each : spans) {
				int start = original.getSpanStart(each);
				int end = original.getSpanEnd(each);
				CallbackUrlSpan spanned = new CallbackUrlSpan(each.getURL(), callback);
				linked.setSpan(spanned, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			return linked;
		}
	}

	public interface UrlClickListener {
		void onLinkClick(String url);
	}

}
