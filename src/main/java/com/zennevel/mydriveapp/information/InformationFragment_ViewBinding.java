/*
 * Finds the information_list RecyclerView by id and stores it in the fragment's itemListView,
 * throwing if it is missing; unbind clears that field and the target.
 */
package com.zennevel.mydriveapp.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.itemListView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'itemListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.itemListView = null;
    target = null;
  }
}
