/*
 * Binds the title TextView of a child list row into a MyDriveChildViewHolder and nulls it again on
 * unbind. The binding's own target reference is cleared first, so a repeated unbind throws.
 */
package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class MyDriveChildViewHolder_ViewBinding implements Unbinder {
  private MyDriveChildViewHolder target;

  public MyDriveChildViewHolder_ViewBinding(MyDriveChildViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDriveChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
