/*
 * Turns a MilestoneDialogModel into an Android Dialog. The builder gets the model's title, button
 * text and confirm callback, plus a custom view inflated here that shows the model's image and
 * message.
 */
package com.zennevel.mydriveapp.milestones;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.DialogUtils.DialogBuilder;

public class MilestoneDialogFactory {
    private final Context context;

    public MilestoneDialogFactory(Context context) {
        this.context = context;
    }

    /**
     * The dialog is cancelable, so it can close without the positive callback running; the dialog
     * is only built here, not shown.
     */
    Dialog buildDialog (MilestoneDialogModel model) {
        return new DialogBuilder(context)
                .setCancelable(true)
                .setTitle(model.getTitle())
                .setCustomView(
                        buildMilestoneView(
                                model.getImageRes(),
                                model.getMessage()
                        )
                )
                .setPositiveText(model.getButtonText())
                .setPositiveCallback(model.getAction())
                .build();
    }

    /**
     * Inflates the milestone layout with no parent and fills its image and text views; if the
     * layout lacks either id, findViewById returns null and the call on it throws.
     */
    private View buildMilestoneView(final int imageRes, final String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_milestone, null);

        ((ImageView) view.findViewById(R.id.dialog_milestone_image)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.dialog_milestone_text)).setText(message);

        return view;
    }
}
