/*
 * Resolves list_item_title and list_item_content as TextViews into InformationViewHolder's fields,
 * throwing if a view is missing or of another type; unbind sets both fields and the target to
 * null.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class InformationViewHolder_ViewBinding implements Unbinder {
  private InformationViewHolder target;

  public InformationViewHolder_ViewBinding(InformationViewHolder target, View source) {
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
