package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;

/**
 * Shows the score summary widget: the score under the "your score" text, or the no-score text,
 * and the distance with its unit.
 */
class ScoreSummaryViewHolder extends WidgetViewHolder {
    private final TextView title;
    private final TextView score;
    private final TextView distance;
    private final ProfileTextSource translations;
    private final ProgressThresholds settings;

    ScoreSummaryViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.widget_score_summary_title);
        score = itemView.findViewById(R.id.widget_score_summary_score);
        distance = itemView.findViewById(R.id.widget_score_summary_distance);
        translations = new ProfileProviders.ProfileTranslations(itemView.getContext());
        settings = new ProfileProviders.ProfileSettings(itemView.getContext());
    }

    @Override
    void bind(WidgetViewModel viewModel) {
        ScoreSummaryViewModel summary = (ScoreSummaryViewModel) viewModel;
        title.setText(translations.getYourScore());
        score.setText(summary.getScore() < 0 ? translations.getNoScoreStart() : String.valueOf(summary.getScore()));
        distance.setText(Math.round(summary.getDistance()) + " " + settings.getDistanceUnit());
    }
}
