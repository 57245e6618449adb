/*
 * Immutable content of one milestone dialog: title, image resource, message, button text and
 * confirm action. The action is stored already wrapped as a ClickAction, so MilestoneDialogFactory
 * can pass it straight to the dialog builder.
 */
package com.zennevel.mydriveapp.milestones;

import com.zennevel.mydriveapp.utils.DialogUtils.ClickAction;

class MilestoneDialogModel {
    /**
     * Callback run when the dialog's positive button is confirmed.
     */
    interface MilestoneAction {
        void execute();
    }

    private final String title;
    private final int imageRes;
    private final String message;
    private final String buttonText;
    private final ClickAction action;

    MilestoneDialogModel(final String title,
                                final int imageRes,
                                final String message,
                                final String buttonText,
                                final MilestoneAction action) {
        this.title = title;
        this.imageRes = imageRes;
        this.message = message;
        this.buttonText = buttonText;
        // Wrapped once here, so every getAction call returns the same adapter.
        this.action = DialogActionAdapter.wrap(action);
    }

    String getTitle() {
        return title;
    }

    int getImageRes() {
        return imageRes;
    }

    String getMessage() {
        return message;
    }

    String getButtonText() {
        return buttonText;
    }

    ClickAction getAction() {
        return action;
    }
}
