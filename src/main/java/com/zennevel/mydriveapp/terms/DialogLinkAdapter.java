package com.zennevel.mydriveapp.terms;

import com.zennevel.mydriveapp.utils.CallbackUrlSpan;

/**
 * Adapts a {@link ConsentPrompt.ConsentListener} to a
 * {@link com.zennevel.mydriveapp.utils.CallbackUrlSpan.UrlClickListener}.
 */
final class DialogLinkAdapter implements CallbackUrlSpan.UrlClickListener {

    private final ConsentPrompt.ConsentListener listener;

    private DialogLinkAdapter(ConsentPrompt.ConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Converts a {@link ConsentPrompt.ConsentListener} into a {@link com.zennevel.mydriveapp.utils.CallbackUrlSpan.UrlClickListener}
     *
     * @param listener to adapt
     * @return the listener as a link-click listener
     */
    static CallbackUrlSpan.UrlClickListener of(ConsentPrompt.ConsentListener listener) {
        return new DialogLinkAdapter(listener);
    }


    /**
     * A link tap is forwarded to the listener's onLinkClick, which in both controllers only opens
     * the URL and records nothing.
     */
    @Override
    public void onLinkClick(String url) {
        listener.onLinkClick(url);
    }
}
