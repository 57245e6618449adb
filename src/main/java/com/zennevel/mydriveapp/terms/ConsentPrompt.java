package com.zennevel.mydriveapp.terms;

/**
 * Immutable content of a consent prompt. The listener hears the confirm button and link taps in
 * the body.
 */
class ConsentPrompt {
    interface ConsentListener {
        void onAccept();
        void onLinkClick(String url);
    }

    private final String title;
    private final String body;
    private final String confirmLabel;
    private final ConsentListener listener;

    ConsentPrompt(final String title, final String body, final String confirmLabel, final ConsentListener listener) {
        this.title = title;
        this.body = body;
        this.confirmLabel = confirmLabel;
        this.listener = listener;
    }

    String getTitle() {
        return title;
    }

    String getBody() {
        return body;
    }

    ConsentListener getListener() {
        return listener;
    }

    String getConfirmLabel() {
        return confirmLabel;
    }
}
