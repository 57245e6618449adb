/*
 * Looks up the title TextView and the editable EditText by id for EditableViewHolder, throwing if
 * either is absent or of the wrong type; unbind clears both fields and releases the target holder.
 */
package com.zennevel.mydriveapp.information;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class EditableViewHolder_ViewBinding implements Unbinder {
  private EditableViewHolder target;

  public EditableViewHolder_ViewBinding(EditableViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.list_item_editable, "field 'content'", EditText.class);
  }

  @Override
  public void unbind() {
    target.title = null;
    target.content = null;
    target = null;
  }
}
