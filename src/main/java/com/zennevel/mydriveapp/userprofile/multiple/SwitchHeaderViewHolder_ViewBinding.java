/*
 * Finds the header area, car name, contract id and arrow views of the switch header for
 * SwitchHeaderViewHolder, and nulls them on unbind.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class SwitchHeaderViewHolder_ViewBinding implements Unbinder {
    private SwitchHeaderViewHolder target;

    public SwitchHeaderViewHolder_ViewBinding(SwitchHeaderViewHolder target, View source) {
        this.target = target;

        // Untyped findRequiredView fits headerView, which is declared as a plain View; the other
        // three views are cast to their widget types.
        target.headerView = Utils.findRequiredView(source, R.id.drawer_header_profile, "field 'headerView'");
        target.carName = Utils.findRequiredViewAsType(source, R.id.drawer_header_car_name, "field 'carName'", TextView.class);
        target.contractId = Utils.findRequiredViewAsType(source, R.id.drawer_header_contract_id, "field 'contractId'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.navigation_header_arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        SwitchHeaderViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.carName = null;
        target.contractId = null;
        target.arrow = null;
    }
}
