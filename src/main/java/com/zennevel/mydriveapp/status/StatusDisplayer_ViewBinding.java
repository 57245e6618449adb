/*
 * ButterKnife view binding for StatusDisplayer. It looks up the title and footer TextViews in the
 * source view and clears both fields again on unbind.
 */
package com.zennevel.mydriveapp.status;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class StatusDisplayer_ViewBinding implements Unbinder {

    private StatusDisplayer target;

    public StatusDisplayer_ViewBinding(StatusDisplayer target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view there is not a
        // TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.status_item_header_title, "field 'title'", TextView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.status_tag_battery_item_footer, "field 'footer'", TextView.class);
    }

    @Override
    public void unbind() {
        StatusDisplayer target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.footer = null;
    }
}
