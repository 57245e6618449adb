package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mydrive.axa.drivesave.R;

public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    // Only the title is bound. The list_item_title id is shared by every row type.
    target.title = b_2.b(source, R.id.list_item_title, "field 'title'", TextView.class);
  }
}
