package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * Errors are shown in the profileRanking view: showError() shows the message, and dismiss()
 * removes the view from layout.
 */
class ProfileCombinedRankDisplayer implements ProfileErrorView {

    @BindView(R.id.profile_ranking)
    TextView profileRanking;

    ProfileCombinedRankDisplayer(View rankingLayout) {
        ButterKnife.bind(this, rankingLayout);
    }

    @Override
    public void showError(final String error) {
        // Visibility is set before the text. The previous message is overwritten on every call.
        profileRanking.setVisibility(View.VISIBLE);
        profileRanking.setText(error);
    }

    @Override
    public void dismiss() {
        profileRanking.setVisibility(View.GONE);
    }
}
