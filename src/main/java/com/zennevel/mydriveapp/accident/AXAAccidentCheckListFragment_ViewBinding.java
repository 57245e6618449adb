/*
 * Extends the base checklist binding to also bind a call-support button. The parent constructor
 * binds the list first. This constructor then finds the required view, casts it to BrandButton,
 * and sends debounced clicks to the fragment's callSupport.
 */
package com.zennevel.mydriveapp.accident;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.ui.view.BrandButton;

public final class AXAAccidentCheckListFragment_ViewBinding extends AccidentCheckListFragment_ViewBinding {
    private AXAAccidentCheckListFragment target;

    private View callSupportView;

    public AXAAccidentCheckListFragment_ViewBinding(final AXAAccidentCheckListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks this id. The description string is used in that error
        // message.
        view = Utils.findRequiredView(source, R.id.call_support, "field 'callSupport' and method 'callSupport'");
        target.callSupport = Utils.castView(view, R.id.call_support, "field 'callSupport'", BrandButton.class);
        callSupportView = view;
        callSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callSupport();
            }
        });
    }
}
