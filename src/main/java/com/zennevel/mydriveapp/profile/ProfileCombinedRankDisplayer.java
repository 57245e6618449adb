package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * The rank message is shown in the profileRanking view: showRankMessage() shows the message, and
 * hideRankMessage() removes the view from layout.
 */
class ProfileCombinedRankDisplayer implements ProfileErrorView {

    @BindView(R.id.profile_ranking)
    TextView profileRanking;

    ProfileCombinedRankDisplayer(View rankingLayout) {
        ButterKnife.bind(this, rankingLayout);
    }

    @Override
    public void showRankMessage(final String message) {
        // Visibility is set before the text. The previous message is overwritten on every call.
        profileRanking.setVisibility(View.VISIBLE);
        profileRanking.setText(message);
    }

    @Override
    public void hideRankMessage() {
        profileRanking.setVisibility(View.GONE);
    }
}
