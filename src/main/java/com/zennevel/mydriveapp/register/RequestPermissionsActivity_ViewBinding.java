/*
 * Connects a RequestPermissionsActivity to its layout. The constructor looks up the title, body
 * and button views by id, assigns them to the activity's fields and routes button clicks to
 * onRequest. unbind reverses this once, nulling the fields and the listener so the activity no
 * longer holds the views.
 */
package com.zennevel.mydriveapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class RequestPermissionsActivity_ViewBinding implements Unbinder {
  private RequestPermissionsActivity target;

  private View requestButtonView;

  public RequestPermissionsActivity_ViewBinding(final RequestPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.requestPermissionTitle = Utils.findRequiredViewAsType(source, R.id.request_permissions_title, "field 'requestPermissionTitle'", TextView.class);
    target.requestPermissionBody = Utils.findRequiredViewAsType(source, R.id.request_permissions_body, "field 'requestPermissionBody'", TextView.class);
    // The button view is fetched once and kept in requestButtonView so that unbind can later
    // detach the listener from this same view.
    view = Utils.findRequiredView(source, R.id.request_permissions_button, "field 'requestPermissionButton' and method 'onRequest'");
    target.requestPermissionButton = Utils.castView(view, R.id.request_permissions_button, "field 'requestPermissionButton'", Button.class);
    requestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequest();
      }
    });
  }

  @Override
  public void unbind() {
    RequestPermissionsActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestPermissionTitle = null;
    target.requestPermissionBody = null;
    target.requestPermissionButton = null;

    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
  }
}
