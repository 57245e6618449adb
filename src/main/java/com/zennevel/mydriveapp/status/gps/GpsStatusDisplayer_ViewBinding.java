/*
 * Binds the GPS displayer's view fields to views found under source, and unbind sets those fields
 * back to null.
 */
package com.zennevel.mydriveapp.status.gps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class GpsStatusDisplayer_ViewBinding implements Unbinder {
  private GpsStatusDisplayer target;

  public GpsStatusDisplayer_ViewBinding(GpsStatusDisplayer target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when its id is absent under source. The typed
    // lookups also throw when the view is of another class, so a mismatched layout fails at
    // construction.
    target.container = Utils.findRequiredView(source, R.id.status_gps_item, "field 'container'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.status_description, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'value'", TextView.class);
  }

  @Override public void unbind() {
    GpsStatusDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.icon = null;
    target.title = null;
    target.description = null;
    target.value = null;
  }
}
