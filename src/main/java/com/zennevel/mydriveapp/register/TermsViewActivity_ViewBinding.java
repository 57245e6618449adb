/*
 * Binds TermsViewActivity's toolbar field to the tool_bar view, which onCreate needs before
 * styling it, and clears that field on unbind; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.zennevel.mydriveapp.register;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TermsViewActivity_ViewBinding implements Unbinder {
  private TermsViewActivity target;

  public TermsViewActivity_ViewBinding(TermsViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TermsViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
