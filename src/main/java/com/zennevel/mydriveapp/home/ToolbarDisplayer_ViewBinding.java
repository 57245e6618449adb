/*
 * Binds ToolbarDisplayer's toolbar field to the tool_bar view, and clears it again on unbind.
 */
package com.zennevel.mydriveapp.home;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ToolbarDisplayer_ViewBinding implements Unbinder {
    private ToolbarDisplayer target;

    public ToolbarDisplayer_ViewBinding(ToolbarDisplayer target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a Toolbar, and names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ToolbarDisplayer target = this.target;
        // Setting target to null makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
