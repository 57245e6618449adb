/*
 * Fills the view fields of an AccountSuspendedDisplayer from a root view and clears them again
 * later. The constructor looks up six views by id under the given source and stores each one
 * directly on the target. unbind nulls those same fields, so the displayer stops holding the
 * views.
 */
package com.zennevel.mydriveapp.accountstate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class AccountSuspendedDisplayer_ViewBinding implements Unbinder {
  private AccountSuspendedDisplayer target;

  public AccountSuspendedDisplayer_ViewBinding(AccountSuspendedDisplayer target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing under source, and the quoted field name
    // appears in that error.
    target.accountSuspendedContainer = Utils.findRequiredView(source, R.id.account_suspended_bottom_sheet, "field 'accountSuspendedContainer'");
    target.modalScreen = Utils.findRequiredView(source, R.id.modal_screen, "field 'modalScreen'");
    target.peekView = Utils.findRequiredView(source, R.id.account_suspended_peek_view, "field 'peekView'");
    // The AsType lookup also casts the found view, here to TextView.
    target.accountSuspendedTitle = Utils.findRequiredViewAsType(source, R.id.account_suspended_title, "field 'accountSuspendedTitle'", TextView.class);
    target.accountSuspendedChevron = Utils.findRequiredView(source, R.id.account_suspended_chevron, "field 'accountSuspendedChevron'");
    target.accountSuspendedDescription = Utils.findRequiredViewAsType(source, R.id.account_suspended_description, "field 'accountSuspendedDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSuspendedDisplayer target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSuspendedContainer = null;
    target.modalScreen = null;
    target.peekView = null;
    target.accountSuspendedTitle = null;
    target.accountSuspendedChevron = null;
    target.accountSuspendedDescription = null;
  }
}
