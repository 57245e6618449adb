/*
 * Draws the score comparison: the previous and current scores side by side, each in a circle
 * tinted by its score level, with a formatted date and a caption, plus a trend indicator and a
 * down arrow. showImpact turns both profiles of a TripImpact into ScoreSnapshots and binds them.
 * The presenter then calls one of showBetter, showSame or showWorse to choose the indicator image.
 * ButterKnife binds the views against the source view passed in, so that view must contain every
 * id listed in the fields.
 */
package com.zennevel.mydriveapp.understandscore;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.mydriveapp.profile.ProfileScoreHelper;
import com.zennevel.mydriveapp.profile.ProfileScoreSource;
import com.zennevel.mydriveapp.ui.view.TriangleDrawable;
import com.zennevel.mydriveapp.utils.LocaleSettings;

class UnderstandScoreDisplayer {

    /**
     * Package-private so the binding class can assign these; they are null after unbind.
     */
    @BindView(R.id.understand_score_previous_score) TextView previousScore;
    @BindView(R.id.understand_score_previous_score_label) TextView previousLabel;
    @BindView(R.id.understand_score_previous_score_date) TextView previousDate;
    @BindView(R.id.understand_score_indicator_image) ImageView indicator;
    @BindView(R.id.understand_score_current_score) TextView currentScore;
    @BindView(R.id.understand_score_current_score_label) TextView currentLabel;
    @BindView(R.id.understand_score_current_score_date) TextView currentDate;
    @BindView(R.id.understand_score_arrow_down) ImageView arrowView;

    private final ProfileScoreSource profile;
    private final DateFormatProvider dateFormat;
    private final UnderstandScoreLabels labels;
    private final LocaleSettings locale;

    UnderstandScoreDisplayer(ProfileScoreSource profile,
                             DateFormatProvider dateFormat,
                             UnderstandScoreLabels labels,
                             LocaleSettings locale,
                             View source) {
        this.profile = profile;
        this.dateFormat = dateFormat;
        this.labels = labels;
        this.locale = locale;
        ButterKnife.bind(this, source);
    }

    void showImpact(TripImpact impact) {

        ScoreSnapshot previous = ScoreSnapshot.fromPrevious(impact.getPreviousProfile(), profile, labels);
        bindScore(previous, previousScore, previousDate, previousLabel);
        ScoreSnapshot current = ScoreSnapshot.fromCurrent(impact.getCurrentProfile(), profile, labels);
        bindScore(current, currentScore, currentDate, currentLabel);
        updateArrow();
    }

    private void bindScore(ScoreSnapshot snapshot, TextView score, TextView date, TextView label) {

        // The pattern is read again on each bind rather than cached, once per snapshot.
        String format = dateFormat.getScoreDateFormat();

        score.setBackground(scoreBackground(snapshot.getLevel(), score.getResources()));
        score.setText(String.valueOf(snapshot.getScore()));
        // Joda formats the date with the configured pattern in the app locale, so month and day
        // names follow that locale. A malformed pattern makes Joda throw IllegalArgumentException.
        date.setText(snapshot.getDate().toString(format, locale.getLocale()));
        label.setText(snapshot.getLabel());
    }

    private Drawable scoreBackground(ProfileScoreHelper.ScoreLevel level, Resources resources) {

        return tintedDrawable(resources, R.drawable.score_circle, ProfileScoreHelper.scoreColor(profile, level));
    }

    private Drawable tintedDrawable(Resources resources, int drawableResId, int colorResId) {

        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableResId, null);

        // getDrawable can return null; in that case nothing is tinted and the score view gets a
        // null background.
        if (drawable != null) {

            drawable = DrawableCompat.wrap(drawable);

            // mutate keeps the tint from spreading to other users of the same drawable resource.
            DrawableCompat.setTint(drawable.mutate(), colorResId);
        }

        return drawable;
    }

    private void updateArrow() {
        Context context = arrowView.getContext();
        int arrowColor = ContextCompat.getColor(context, R.color.understand_score_arrow_down);
        // The triangle is sized from arrowView's height as measured at the moment of this call.
        Drawable arrowDrawable = new TriangleDrawable(arrowView.getHeight(), arrowColor).createDrawable();
        arrowView.setImageDrawable(arrowDrawable);
    }

    /**
     * The presenter chooses this when the current score exceeds the previous one. showSame and
     * showWorse swap in the other indicator images.
     */
    void showBetter() {
        setIndicator(R.drawable.understand_score_indicator_better);
    }

    private void setIndicator(int ressource) {
        indicator.setImageResource(ressource);
    }
    void showSame() {
        setIndicator(R.drawable.understand_score_indicator_same);
    }
    void showWorse() {
        setIndicator(R.drawable.understand_score_indicator_worse);
    }
}
