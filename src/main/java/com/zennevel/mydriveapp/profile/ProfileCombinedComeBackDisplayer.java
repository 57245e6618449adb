/*
 * Binds the profile_come_back text view from the frame and makes it visible when onAction() fires;
 * nothing in this class hides it again.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedComeBackDisplayer implements ActionCallback {

    @BindView(R.id.profile_come_back)
    TextView comeBack;

    ProfileCombinedComeBackDisplayer(View frame) {
        ButterKnife.bind(this, frame);
    }

    @Override
    public void onAction() {
        comeBack.setVisibility(View.VISIBLE);
    }
}
