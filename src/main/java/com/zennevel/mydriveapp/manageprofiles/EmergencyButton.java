/*
 * Drives a text button inside a bottom sheet. Show binds a model and then expands the sheet; hide
 * collapses the sheet and then binds an empty model.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.TextView;

import com.zennevel.mydriveapp.widget.BottomSheetController;

class EmergencyButton {

    /**
     * Shared empty model: binding it clears the text and removes the click listener, so a hidden
     * button keeps no earlier action.
     */
    private static final EmergencyButtonModel emptyModel = new EmergencyButtonModel(null, null);

    private final TextView textView;
    private final BottomSheetController actionsDisplay;

    EmergencyButton(TextView textView, BottomSheetController actionsDisplay) {
        this.textView = textView;
        this.actionsDisplay = actionsDisplay;
    }

    void hide() {
        actionsDisplay.collapse();
        bindModel(emptyModel);
    }

    void show(EmergencyButtonModel model) {
        // Binding before expanding means the sheet opens with the new label and handler already in
        // place.
        bindModel(model);
        actionsDisplay.expand();
    }

    private void bindModel(EmergencyButtonModel model) {
        textView.setText(model.getText());
        textView.setOnClickListener(model.getClickListener());
    }

    static class EmergencyButtonModel {

        private final String text;
        private final View.OnClickListener clickListener;

        EmergencyButtonModel(String text, View.OnClickListener clickListener) {
            this.text = text;
            this.clickListener = clickListener;
        }

        String getText() {
            return text;
        }

        View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
