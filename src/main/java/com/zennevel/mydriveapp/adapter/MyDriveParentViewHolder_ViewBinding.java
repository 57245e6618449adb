/*
 * Binds the title, checkbox and arrow of a checkable parent list row into a
 * MyDriveParentViewHolder, each by id and type from the row's view. unbind clears all three.
 */
package com.zennevel.mydriveapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class MyDriveParentViewHolder_ViewBinding implements Unbinder {
  private MyDriveParentViewHolder target;

  public MyDriveParentViewHolder_ViewBinding(MyDriveParentViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'itemTitle'", TextView.class);
    // The id must resolve to a CheckBox; a missing or differently typed view fails construction.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.list_checkbox, "field 'checkbox'", CheckBox.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.list_button_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDriveParentViewHolder target = this.target;
    // Stops a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.checkbox = null;
    target.arrow = null;
  }
}
