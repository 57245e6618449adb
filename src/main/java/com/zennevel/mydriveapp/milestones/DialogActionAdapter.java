/*
 * Adapts a milestone action to the dialog utilities' click callback, so confirming the dialog runs
 * the wrapped action's execute method.
 */
package com.zennevel.mydriveapp.milestones;

import com.zennevel.mydriveapp.milestones.MilestoneDialogModel.MilestoneAction;
import com.zennevel.mydriveapp.utils.DialogUtils.ClickAction;

final class DialogActionAdapter implements ClickAction {
    private final MilestoneAction action;

    private DialogActionAdapter(MilestoneAction action) {
        this.action = action;
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    static ClickAction wrap(MilestoneAction action) {
        return new DialogActionAdapter(action);
    }

    @Override
    public void onConfirm() {
        action.execute();
    }
}
