/*
 * Connects a BrandButton's icon ImageView and text TextView by id, and detaches them again on
 * unbind.
 */
package com.zennevel.mydriveapp.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class BrandButton_ViewBinding implements Unbinder {
  private BrandButton target;

  public BrandButton_ViewBinding(BrandButton target, View source) {
    this.target = target;

    target.buttonIcon = Utils.findRequiredViewAsType(source, R.id.button_icon, "field 'buttonIcon'", ImageView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unlike the trip row bindings, this unbind nulls the view fields before dropping target; with
    // no guard, a second call throws NullPointerException here.
    target.buttonIcon = null;
    target.buttonText = null;
    target = null;
  }
}
