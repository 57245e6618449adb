/*
 * Binds views from an inflated layout to the fields of an AxaEmergencyContactsFragment and routes
 * clicks on the call button to the fragment's callSupport method. The constructor fills the title,
 * button and checklist fields, and the Utils lookups fail if any of these views is missing. unbind
 * clears those fields afterwards.
 */
package com.zennevel.mydriveapp.emergency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.ui.view.BrandButton;

public final class AxaEmergencyContactsFragment_ViewBinding implements Unbinder {
  private AxaEmergencyContactsFragment target;

  /**
   * Holds the button view that received the click listener.
   */
  private View callSupportView;

  public AxaEmergencyContactsFragment_ViewBinding(final AxaEmergencyContactsFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.call_support, "field 'callSupport' and method 'callSupport'");
    target.callSupport = Utils.castView(view, R.id.call_support, "field 'callSupport'", BrandButton.class);
    callSupportView = view;
    // With DebouncingOnClickListener, a burst of rapid taps does not call callSupport once for
    // every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callSupport();
      }
    });
    target.accidentCheckListView = Utils.findRequiredViewAsType(source, R.id.accident_checklist_list, "field 'accidentCheckListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.title = null;
    target.callSupport = null;
    target.accidentCheckListView = null;
    // Cleared last so the fields above can still be reached through target. Once this runs, a
    // second unbind call would throw a NullPointerException, so unbind must run only once.
    target = null;
  }
}
