/*
 * Connects the checklist fragment's RecyclerView field to the inflated view and clears it again on
 * unbind. The constructor throws if the layout lacks the list id. Unbind works only once, because
 * a second call finds the target already null and throws IllegalStateException.
 */
package com.zennevel.mydriveapp.accident;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class AccidentCheckListFragment_ViewBinding implements Unbinder {
    private AccidentCheckListFragment target;

    public AccidentCheckListFragment_ViewBinding(AccidentCheckListFragment target, View source) {
        this.target = target;

        target.accidentCheckListView = Utils.findRequiredViewAsType(source, R.id.accident_checklist_list, "field 'accidentCheckListView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        AccidentCheckListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accidentCheckListView = null;

    }
}
