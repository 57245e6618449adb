package com.zennevel.mydriveapp.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mydrive.axa.drivesave.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // information_list is the id of the RecyclerView this fragment fills through its adapter.
    target.itemListView = b_2.b(source, R.id.information_list, "field 'itemListView'", RecyclerView.class);
  }
}
