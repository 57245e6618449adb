/*
 * Binds a parent list row's title TextView and arrow ImageView from its item view into an
 * AxaMyDriveParentViewHolder. unbind clears both fields, and unbinding a second time throws.
 */
package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class AxaMyDriveParentViewHolder_ViewBinding implements Unbinder {
  private AxaMyDriveParentViewHolder target;

  public AxaMyDriveParentViewHolder_ViewBinding(AxaMyDriveParentViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'itemTitle'", TextView.class);
    // A missing id, or a view that is not an ImageView, makes the lookup fail while the binding is
    // constructed.
    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_button_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AxaMyDriveParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.arrow = null;
  }
}
