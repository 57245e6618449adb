/*
 * Binds the contact list optionally, so list is left null when the layout lacks that view instead
 * of throwing. unbind clears it and may be called only once.
 */
package com.zennevel.mydriveapp.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // This optional lookup is why ContactUsFragment null-checks list.
    target.list = Utils.findOptionalViewAsType(source, R.id.contactus_list, "field 'list'", RecyclerView.class);
  }

  @Override

  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
