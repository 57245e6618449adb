package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mydrive.axa.drivesave.R;

public class InformationViewHolder_ViewBinding implements Unbinder {
  private InformationViewHolder target;

  public InformationViewHolder_ViewBinding(InformationViewHolder target, View source) {
    this.target = target;

    // Uses the same ids as the button row, list_item_title and list_item_content, both as
    // TextViews.
    target.title = b_2.b(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.content = b_2.b(source, R.id.list_item_content, "field 'content'", TextView.class);
  }
}
