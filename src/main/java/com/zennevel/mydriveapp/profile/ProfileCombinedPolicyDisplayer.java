package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * Policy text and button are shown and hidden together. load() hides both, and save() fills and
 * shows both.
 */
class ProfileCombinedPolicyDisplayer implements ProfileLoader {

    @BindView(R.id.profile_buy_policy_text)
    TextView buyPolicyText;

    @BindView(R.id.profile_buy_policy_button)
    Button buyPolicyButton;

    ProfileCombinedPolicyDisplayer(View frame) {
        ButterKnife.bind(this, frame);
    }

    @Override
    public void load() {
        buyPolicyText.setVisibility(View.GONE);
        buyPolicyButton.setVisibility(View.GONE);
    }

    @Override
    public void save(String text, String action) {
        buyPolicyText.setText(text);
        buyPolicyButton.setText(action);
        // Text is set before the views become visible, so stale text is never shown.
        buyPolicyText.setVisibility(View.VISIBLE);
        buyPolicyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCallback(ProfileLoadCallback callback) {
        buyPolicyButton.setOnClickListener(view -> callback.onComplete());
    }

    @Override
    public void clear() {
        // The empty lambda replaces the callback, so taps no longer reach onComplete().
        buyPolicyButton.setOnClickListener(view -> {});
    }
}
