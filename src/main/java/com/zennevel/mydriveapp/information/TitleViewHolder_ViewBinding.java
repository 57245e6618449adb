/*
 * Binds the list_item_title TextView into TitleViewHolder.title, throwing if it is absent or not a
 * TextView; unbind clears that field and drops the holder reference.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    target.title = null;
    target = null;
  }
}
