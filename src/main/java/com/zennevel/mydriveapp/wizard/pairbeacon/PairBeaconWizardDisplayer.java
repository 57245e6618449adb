/*
 * Binds the pairing layout's title, description and progress bar, fills the text from a step, and
 * tints the indeterminate spinner with the wizard tint colour. The tint is applied in one of two
 * ways, chosen by the platform version.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class PairBeaconWizardDisplayer {

    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_description)
    TextView detailView;
    @BindView(R.id.wizard_progress_bar)
    ProgressBar progressBar;

    private final Context context;

    PairBeaconWizardDisplayer(View wizardView, Context context) {
        this.context = context;

        ButterKnife.bind(this, wizardView);
    }

    public void showStep(PairBeaconStep step) {
        titleView.setText(step.getTitle());
        detailView.setText(step.getDetail());

        // The colour is resolved from resources each time a step is shown.
        int tintColor = android.support.v4.content.ContextCompat.getColor(context, R.color.wizard_image_tint);

        // Below API 21 the drawable is wrapped, tinted through the compat wrapper, unwrapped and
        // set back on the bar. From API 21 on, an SRC_IN colour filter recolours the existing
        // drawable in place, keeping its shape and replacing its colours.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // drawable tinting for pre-lollipop devices
            Drawable drawableCompat = android.support.v4.graphics.drawable.DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            android.support.v4.graphics.drawable.DrawableCompat.setTint(drawableCompat, tintColor);
            Drawable tintedDrawable = android.support.v4.graphics.drawable.DrawableCompat.unwrap(drawableCompat);
            progressBar.setIndeterminateDrawable(tintedDrawable);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

}
