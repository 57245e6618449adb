/*
 * Looks up the title and content views by id and stores them in the holder's fields, throwing if
 * either is missing or not a TextView; unbind nulls the fields and drops the target.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ButtonViewHolder_ViewBinding implements Unbinder {
  private ButtonViewHolder target;

  public ButtonViewHolder_ViewBinding(ButtonViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.list_item_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    target.title = null;
    target.content = null;
    target = null;
  }
}
