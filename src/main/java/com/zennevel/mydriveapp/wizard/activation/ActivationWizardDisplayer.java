/*
 * Binds the activation wizard views and switches them between two states, both filled from an
 * ActivationStep. The content state shows the title and a tinted indeterminate progress bar. The
 * error state shows the error title, message, a tinted image and the retry button. Each show
 * method hides the other state's views, so only one is visible at a time. Retry clicks go to a
 * RetryListener set by the presenter.
 */
package com.zennevel.mydriveapp.wizard.activation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ActivationWizardDisplayer {

    /**
     * These fields are package-private so that ActivationWizardDisplayer_ViewBinding can assign
     * them; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.wizard_container)
    View wizardContainer;
    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.wizard_error_container)
    View wizardErrorContainer;
    @BindView(R.id.wizard_error_title)
    TextView errorTitleView;
    @BindView(R.id.wizard_error_image)
    ImageView errorImageView;
    @BindView(R.id.wizard_error_message)
    TextView errorMessageView;
    @BindView(R.id.wizard_retry_button)
    Button retryButton;

    private final Context context;

    ActivationWizardDisplayer(View view, Context context) {
        this.context = context;
        // Binding happens in the constructor, so every show method can rely on the view fields
        // being set.
        ButterKnife.bind(this, view);
    }

    void showContent(ActivationStep step) {
        wizardContainer.setVisibility(View.VISIBLE);
        // Hiding the error container and retry button lets a retry return cleanly from the error
        // state to the content state.
        wizardErrorContainer.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);

        titleView.setText(step.getTitle());
        tintProgressBar();
    }

    private void tintProgressBar() {
        int color = android.support.v4.content.ContextCompat.getColor(context, R.color.wizard_image_tint);
        // Before Lollipop the drawable is tinted through a DrawableCompat wrapper and set back on
        // the view; on newer versions a SRC_IN color filter replaces the drawable's colors while
        // keeping its alpha.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrappedDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            android.support.v4.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, color);
            Drawable tintableDrawable = android.support.v4.graphics.drawable.DrawableCompat.unwrap(wrappedDrawable);
            progressBar.setIndeterminateDrawable(tintableDrawable);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    void showError(ActivationStep step) {
        wizardContainer.setVisibility(View.GONE);
        wizardErrorContainer.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);

        errorTitleView.setText(step.getErrorTitle());
        errorMessageView.setText(step.getErrorMessage());
        retryButton.setText(step.getRetryButtonText());
        tintErrorImage();
    }

    private void tintErrorImage() {
        int color = android.support.v4.content.ContextCompat.getColor(context, R.color.wizard_image_tint);
        // Same two-branch tinting as tintProgressBar, applied to the error image's drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrappedDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(errorImageView.getDrawable());
            android.support.v4.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, color);
            Drawable tintableDrawable = android.support.v4.graphics.drawable.DrawableCompat.unwrap(wrappedDrawable);
            errorImageView.setImageDrawable(tintableDrawable);
        } else {
            errorImageView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    void setRetryListener(RetryListener retryListener) {
        // View.setOnClickListener keeps a single listener, so each call replaces the previous
        // retry handler.
        retryButton.setOnClickListener(v -> retryListener.onRetry());
    }

    interface RetryListener {
        void onRetry();
    }
}
