/*
 * Binds the icon and title views of SingleProfileViewHolder from a row view and clears them on
 * unbind. It is used for item rows only.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class SingleProfileViewHolder_ViewBinding implements Unbinder {
  private SingleProfileViewHolder target;

  public SingleProfileViewHolder_ViewBinding(SingleProfileViewHolder target, View source) {
    this.target = target;

    // Both lookups fail with an exception if the row lacks either id or the view has the wrong
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.rowIcon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.rowText, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleProfileViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
