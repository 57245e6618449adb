/*
 * Binds the settings RecyclerView as a required view, so construction throws if the layout lacks
 * it, unlike the optional contact list. unbind clears the field and may run only once.
 */
package com.zennevel.mydriveapp.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.settings_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
