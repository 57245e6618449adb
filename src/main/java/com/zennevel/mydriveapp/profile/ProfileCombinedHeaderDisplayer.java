/*
 * Binds the profile header container, title and info button from a frame, then shows or hides the
 * header and routes info-button taps to a ProfileActionListener.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ProfileCombinedHeaderDisplayer implements ProfileActions {

    @BindView(R.id.profile_header_container)
    ViewGroup headerContainer;

    @BindView(R.id.profile_header)
    TextView profileHeader;

    @BindView(R.id.profile_info_button)
    ImageButton profileInfo;

    ProfileCombinedHeaderDisplayer(View frame) {
        ButterKnife.bind(this, frame);
    }

    @Override
    public void clearInfoListener() {
        // The empty lambda replaces any listener, so the button stays clickable but taps do
        // nothing.
        profileInfo.setOnClickListener(view -> {});
    }

    @Override
    public void showHeader(String header) {
        // Text is set before the container is shown.
        profileHeader.setText(header);
        headerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHeader() {
        // GONE also frees the header's space in the layout.
        headerContainer.setVisibility(View.GONE);
    }

    @Override
    public void setListener(ProfileActionListener listener) {
        // Each call replaces the previous listener. Only the latest one gets onInfoClick().
        profileInfo.setOnClickListener(view -> listener.onInfoClick());
    }
}
