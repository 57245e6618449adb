package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

/**
 * Policy text and button are shown and hidden together. hide() hides both, and show() fills and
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
    public void hide() {
        buyPolicyText.setVisibility(View.GONE);
        buyPolicyButton.setVisibility(View.GONE);
    }

    @Override
    public void show(String text, String buttonText) {
        buyPolicyText.setText(text);
        buyPolicyButton.setText(buttonText);
        // Text is set before the views become visible, so stale text is never shown.
        buyPolicyText.setVisibility(View.VISIBLE);
        buyPolicyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBuyPolicyListener(ProfileLoadCallback listener) {
        buyPolicyButton.setOnClickListener(view -> listener.onBuyPolicyClick());
    }

    @Override
    public void clearBuyPolicyListener() {
        // The empty lambda replaces the listener, so taps no longer reach onBuyPolicyClick().
        buyPolicyButton.setOnClickListener(view -> {});
    }
}
