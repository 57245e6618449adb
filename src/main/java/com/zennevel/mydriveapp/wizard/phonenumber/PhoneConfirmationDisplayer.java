/*
 * Shows a modal dialog asking the user to confirm an entered phone number. Each showConfirmation
 * inflates a fresh layout, rebinds the three text views to it, fills them from the step's
 * confirmation text and the number, and opens a MaterialDialog. The OK button marks the number
 * confirmed and notifies the confirm listener, which is set and cleared separately. Any other
 * dismissal, including the neutral button, reports cancellation through the listener passed with
 * each call.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;

class PhoneConfirmationDisplayer {
    @BindView(R.id.phone_confirmation_title)
    TextView title;

    @BindView(R.id.phone_confirmation_number)
    TextView phoneNumberView;

    @BindView(R.id.phone_confirmation_subtitle)
    TextView subtitle;

    private final Context context;
    private OnConfirmListener confirmListener;

    PhoneConfirmationDisplayer(Context context) {
        this.context = context;
    }

    void showConfirmation(
            PhoneNumberStep.ConfirmationText confirmationText, PhoneNumber number, OnCancelListener cancelListener) {
        View view = View.inflate(context, R.layout.dialog_phone_number_confirmation, null);
        // Binding happens on every call because each dialog gets its own inflated view; the fields
        // then point at the latest dialog's views.
        ButterKnife.bind(this, view);

        title.setText(confirmationText.getTitle());
        // The format receives the country code and then the national number, e.g. format "%s %s"
        // with "+44" and "7700900123" gives "+44 7700900123".
        String formattedNumber = formatPhoneNumber(number, confirmationText.getFormat());
        phoneNumberView.setText(formattedNumber);
        subtitle.setText(confirmationText.getSubtitle());

        // A one-element array lets the positive-button lambda set a flag that the dismiss listener
        // reads later; a plain local boolean can't be reassigned inside a lambda.
        final boolean[] confirmed = {false};
        new MaterialDialog.Builder(context)
                .customView(view, true)
                .positiveText(R.string.ok)
                .neutralText(confirmationText.getButtonText())
                .onNeutral((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    // Set before dismiss so the dismiss listener, which runs after dismissal, sees
                    // the confirmation and skips onCancel.
                    confirmed[0] = true;
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dialog.dismiss();
                })
                .dismissListener((DialogInterface.OnDismissListener) dialog -> {
                    // Every dismissal that did not come through OK reaches here unconfirmed and
                    // reports cancel.
                    if (!confirmed[0]) {
                        cancelListener.onCancel();
                    }
                })
                .show();
    }

    private String formatPhoneNumber(PhoneNumber number, String format) {
        return String.format(format, number.getCountryCode(), number.getPhoneNumber());
    }

    void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    void clearConfirmListener() {
        confirmListener = null;
    }

    interface OnConfirmListener {
        void onConfirm();
    }

    interface OnCancelListener {
        void onCancel();
    }
}
