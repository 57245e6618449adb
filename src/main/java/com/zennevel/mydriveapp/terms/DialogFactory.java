/*
 * Builds the consent dialog used by the legal controllers. The title, confirm label and HTML body
 * come from a ConsentPrompt. The confirm button is wired to the listener's onAccept through
 * DialogDismissAdapter, and links in the body are wired to its onLinkClick through
 * DialogLinkAdapter.
 */
package com.zennevel.mydriveapp.terms;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zennevel.mydriveapp.utils.CallbackUrlSpan;
import com.zennevel.mydriveapp.utils.DialogUtils;

/**
 * Builder for legal dialogs.
 */
public class DialogFactory {

    private final Context context;

    public DialogFactory(Context context) {
        this.context = context;
    }


    /**
     * One listener serves both the confirm button, which calls onAccept, and links in the body,
     * which call onLinkClick.
     */
    Dialog createDialog(final ConsentPrompt prompt) {

        ConsentPrompt.ConsentListener dialogListener = prompt.getListener();

        // Requests a non-cancelable dialog, which leaves the confirm button as the intended way to
        // close it.
        return new DialogUtils.DialogBuilder(context)
                .setCancelable(false)
                .setTitle(prompt.getTitle())
                .setCustomView(createContentView(prompt.getBody(), dialogListener))
                .setPositiveText(prompt.getConfirmLabel())
                .setPositiveCallback(DialogDismissAdapter.of(dialogListener))
                .build();
    }


    private View createContentView(String content, final ConsentPrompt.ConsentListener listener) {
        TextView body = new TextView(context);
        Spanned text = Html.fromHtml(content);
        CallbackUrlSpan.CallbackUrlSpanFactory factory = new CallbackUrlSpan.CallbackUrlSpanFactory();
        // Passes the parsed text to linkify together with an adapter around the listener, and
        // shows the returned text instead.
        text = factory.linkify(text, DialogLinkAdapter.of(listener));

        body.setText(text);
        // Without LinkMovementMethod, a TextView does not dispatch taps on link spans, so the
        // links would not react.
        body.setMovementMethod(LinkMovementMethod.getInstance());

        return body;
    }
}
