/*
 * Binds the status-row views of a TagBatteryStatusDisplayer from a given root view and clears them
 * on unbind. The constructor has to run first, and unbind can run only once.
 */
package com.zennevel.mydriveapp.status.tagbattery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class TagBatteryStatusDisplayer_ViewBinding implements Unbinder {

  private TagBatteryStatusDisplayer target;

  public TagBatteryStatusDisplayer_ViewBinding(TagBatteryStatusDisplayer target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so the layout must contain all five ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'title'", TextView.class);
    target.description =
        Utils.findRequiredViewAsType(source, R.id.status_description, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'value'", TextView.class);
    // chevron is bound as a plain View, so a view of any type with that id is accepted.
    target.chevron = Utils.findRequiredView(source, R.id.status_chevron, "field 'chevron'");
  }

  @Override
  public void unbind() {
    TagBatteryStatusDisplayer target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the displayer drop its references to the views after
    // unbinding.
    target.icon = null;
    target.title = null;
    target.description = null;
    target.value = null;
    target.chevron = null;
  }
}
