/*
 * Connects DataStatusDisplayer's view fields to views found by id in a source view, and releases
 * them on unbind. Each lookup is required and fails, naming the quoted field, if the view is
 * absent or has the wrong type. unbind nulls every field, so the displayer no longer holds the
 * views.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class DataStatusDisplayer_ViewBinding implements Unbinder {
  private DataStatusDisplayer target;

  public DataStatusDisplayer_ViewBinding(DataStatusDisplayer target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.status_data_item, "field 'container'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.status_description, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    DataStatusDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.container = null;
    target.icon = null;
    target.title = null;
    target.description = null;
    target.value = null;
  }
}
