package com.zennevel.mydriveapp.terms;

import com.zennevel.mydriveapp.utils.DialogUtils;

/**
 * Adapts a {@link ConsentPrompt.ConsentListener} to a
 * {@link com.zennevel.mydriveapp.utils.DialogUtils.ClickAction}.
 */
final class DialogDismissAdapter implements DialogUtils.ClickAction {

    private final ConsentPrompt.ConsentListener listener;

    private DialogDismissAdapter(ConsentPrompt.ConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Converts a {@link ConsentPrompt.ConsentListener} into a {@link com.zennevel.mydriveapp.utils.DialogUtils.ClickAction}
     *
     * @param listener to adapt
     * @return the listener as a click action
     */
    static DialogUtils.ClickAction of(ConsentPrompt.ConsentListener listener) {
        return new DialogDismissAdapter(listener);
    }


    /**
     * Confirming counts as acceptance, and the controller's listener records the shown date.
     */
    @Override
    public void onConfirm() {
        listener.onAccept();
    }
}
