/*
 * Drives the profile score panel: a main progress bar with score text, plus distance and trip
 * blocks that each switch between a progress view and a checked view. The three score-band methods
 * share applyScore, which sets the number, the bar and the band drawable. showDistanceToGo reuses
 * the same bar with the expert drawable and a unit label. Start and end label texts come from the
 * ProfileScoreSource, and ProfileSettingsProvider flags decide whether the start label shows.
 * adjustTextSize picks summary text sizes from the summary's length.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.ImageAnimationHelper;

class ProfileCombinedProgressDisplayer implements ProfileScoreView {

    @BindView(R.id.profile_explanation)
    TextView profileExplanation;

    @BindView(R.id.profile_score_start)
    TextView profileScoreStart;

    @BindView(R.id.profile_score)
    TextView profileScore;

    @BindView(R.id.profile_score_unit)
    TextView profileScoreUnit;

    @BindView(R.id.profile_score_end)
    TextView profileScoreEnd;

    @BindView(R.id.profile_progress_bar)
    ProgressBar profileProgressBar;

    @BindView(R.id.profile_distance_progress)
    RelativeLayout distanceProgress;

    @BindView(R.id.profile_distance_progress_bar)
    ProgressBar distanceProgressBar;

    @BindView(R.id.profile_distance_progress_title)
    TextView distanceProgressTitle;

    @BindView(R.id.profile_distance_progress_unit)
    TextView distanceProgressUnit;

    @BindView(R.id.profile_distance_checked)
    RelativeLayout distanceChecked;

    @BindView(R.id.profile_distance_checked_summary)
    TextView distanceCheckedSummary;

    @BindView(R.id.profile_distance_checked_unit)
    TextView distanceCheckedUnit;

    @BindView(R.id.profile_trip_progress)
    RelativeLayout tripProgress;

    @BindView(R.id.profile_trip_progress_bar)
    ProgressBar tripProgressBar;

    @BindView(R.id.profile_trip_progress_title)
    TextView tripProgressTitle;

    @BindView(R.id.trip_progress_subtitle)
    TextView tripProgressSubtitle;

    @BindView(R.id.profile_trip_checked)
    RelativeLayout tripChecked;

    @BindView(R.id.profile_trip_checked_summary)
    TextView tripCheckedSummary;

    @BindView(R.id.profile_trip_checked_unit)
    TextView tripCheckedUnit;

    @BindView(R.id.profile_score_calculation_info)
    TextView howScoreIsCalculated;

    /**
     * The provider is queried on each score update instead of having its values cached, so a
     * changed setting appears on the next call.
     */
    private final ProfileSettingsProvider scoreState;
    private final ProfileScoreSource scoreText;
    /**
     * The frame's context, used later to load band drawables and text-size dimensions.
     */
    private final Context context;

    ProfileCombinedProgressDisplayer(View frame, ProgressThresholds thresholds, ProfileTextSource texts, ProfileSettingsProvider settings, ProfileScoreSource score) {
        this.context = frame.getContext();
        // Binding must come before the bar rotations and text setup below, because they read the
        // bound fields.
        ButterKnife.bind(this, frame);
        this.scoreState = settings;
        this.scoreText = score;
        // rotateBarVertical is applied once per bar here; later calls change only progress and
        // drawable.
        ImageAnimationHelper.rotateBarVertical(profileProgressBar);
        ImageAnimationHelper.rotateBarVertical(distanceProgressBar);
        ImageAnimationHelper.rotateBarVertical(tripProgressBar);

        // Explanation visibility is decided only here: no method hides it later, and
        // showExplanation only sets its text.
        if (thresholds.hasProfileFeedback()) {
            profileExplanation.setVisibility(View.VISIBLE);
        }

        howScoreIsCalculated.setText(texts.getHowScoreIsCalculated());
        // OR-ing keeps the existing paint flags and adds the underline.
        howScoreIsCalculated.setPaintFlags(howScoreIsCalculated.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void showBadScore(int current) {
        // showBadScore, showAverageScore and showExpertScore differ only in the chart drawable they
        // apply.
        applyScore(current, R.drawable.progress_chart_bad);
    }

    @Override
    public void showAverageScore(int current) {
        applyScore(current, R.drawable.progress_chart_average);
    }

    @Override
    public void showExpertScore(int current) {
        applyScore(current, R.drawable.progress_chart_expert);
    }

    @Override
    public void showDistanceChecked(String summary, String unit) {
        distanceCheckedSummary.setText(summary);
        adjustTextSize(distanceCheckedSummary, summary);
        distanceCheckedUnit.setText(unit);
        distanceChecked.setVisibility(View.VISIBLE);
        // After either showDistanceChecked or showDistanceProgress, exactly one of distanceChecked
        // and distanceProgress is visible.
        distanceProgress.setVisibility(View.GONE);
    }

    @Override
    public void showDistanceProgress(int progress, String summary, String tripDistanceUnit) {
        distanceProgress.setVisibility(View.VISIBLE);
        distanceProgressBar.setProgress(progress);
        distanceProgressTitle.setText(summary);
        adjustTextSize(distanceProgressTitle, summary);
        distanceProgressUnit.setText(tripDistanceUnit);
        distanceChecked.setVisibility(View.GONE);
    }

    @Override
    public void showExplanation(String score) {
        profileExplanation.setText(score);
    }

    @Override
    public void showTripProgress(int progress, String summary) {
        tripProgress.setVisibility(View.VISIBLE);
        tripProgressBar.setProgress(progress);
        // The size depends on the summary argument, not on the view's current text, so calling it
        // before setText gives the same result.
        adjustTextSize(tripProgressTitle, summary);
        tripProgressTitle.setText(summary);
        // The subtitle is read again from scoreText on every call.
        tripProgressSubtitle.setText(scoreText.getTripsText());
        tripChecked.setVisibility(View.GONE);
    }

    @Override
    public void showTripsChecked(String summary, String unit) {
        tripChecked.setVisibility(View.VISIBLE);
        tripCheckedSummary.setText(summary);
        adjustTextSize(tripCheckedSummary, summary);
        tripCheckedUnit.setText(unit);
        // This is the mirror of showTripProgress: tripChecked is shown and tripProgress is
        // removed from layout.
        tripProgress.setVisibility(View.GONE);
    }

    @Override
    public void showDistanceToGo(int current, String score, String unit) {
        profileScore.setText(score);
        // The expert drawable is used whatever the value of current.
        applyProgressBar(current, R.drawable.progress_chart_expert);
        profileScoreUnit.setVisibility(View.VISIBLE);
        // The unit label is made visible here with text from scoreState; applyScore hides it
        // again.
        profileScoreUnit.setText(scoreState.getDistanceUnit());

        // This uses isScoreStartTripVisible, a separate flag from the isScoreStartVisible flag in
        // applyScore, so the two modes can differ in whether the start label shows.
        if (scoreState.isScoreStartTripVisible()) {
            profileScoreStart.setVisibility(View.VISIBLE);
            profileScoreStart.setText(scoreText.getNoScoreStartText());
        } else {
            profileScoreStart.setVisibility(View.GONE);
        }

        profileScoreEnd.setText(scoreText.getToGoText());
    }

    private void applyScore(int score, int chart) {
        // The score is shown as a plain integer, e.g. 73 becomes "73".
        profileScore.setText(String.valueOf(score));
        applyProgressBar(score, chart);

        // The numeric score is shown without a unit. showDistanceToGo() is the only place that shows
        // the unit.
        profileScoreUnit.setVisibility(View.GONE);
        if (scoreState.isScoreStartVisible()) {
            profileScoreStart.setVisibility(View.VISIBLE);
            profileScoreStart.setText(scoreText.getScoreStart());
        } else {
            profileScoreStart.setVisibility(View.GONE);
        }

        profileScoreEnd.setText(scoreText.getYourScoreText());
    }

    private void applyProgressBar(int score, int chart) {
        // Progress is set first. If the drawable fails to load, the bar keeps its previous
        // drawable with the new progress.
        profileProgressBar.setProgress(score);
        Drawable drawable = ContextCompat.getDrawable(context, chart);
        if (drawable != null) {
            // keep the old bounds so the new drawable is laid out like the previous one
            Rect bounds = profileProgressBar.getProgressDrawable().getBounds();
            profileProgressBar.setProgressDrawable(drawable);
            profileProgressBar.getProgressDrawable().setBounds(bounds);
        }
    }

    private void adjustTextSize(TextView summary, String scoreIntro) {
        int textSize;
        // Sizes by character count: "42" (length 2) gets the base size, "100" gets the xxx size,
        // and "1250" or an empty string gets the xxxx size.
        switch (scoreIntro.length()) {
            case 1:
            case 2:
                textSize = R.dimen.profile_policy_progress_text_size;
                break;
            case 3:
                textSize = R.dimen.profile_policy_progress_text_xxx_size;
                break;
            default:
                textSize = R.dimen.profile_policy_progress_text_xxxx_size;
        }
        // getDimension returns pixels, so the unit is given as PX to avoid scaling the value a
        // second time.
        summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
    }

    @Override
    public void setListener(ProfileScoreListener listener) {
        // This replaces any earlier listener; reset() swaps in a no-op one.
        howScoreIsCalculated.setOnClickListener(view -> listener.onAction());
    }

    @Override
    public void reset() {
        howScoreIsCalculated.setOnClickListener(view -> {
        });
    }
}
