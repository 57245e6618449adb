/*
 * Renders the GPS row of the status screen in one of three looks: enabled, permission missing and
 * provider off. It also holds the row's click handler, which the presenter installs or clears.
 */
package com.zennevel.mydriveapp.status.gps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.StatusCheckScreenTranslations;

public class GpsStatusDisplayer {

    interface ClickListener {
        void onClick();
    }

    private final StatusCheckScreenTranslations statusText;

    @BindView(R.id.status_gps_item)
    View container;
    @BindView(R.id.status_icon)
    ImageView icon;
    @BindView(R.id.status_title)
    TextView title;
    @BindView(R.id.status_description)
    TextView description;
    @BindView(R.id.status_value)
    TextView value;

    public GpsStatusDisplayer(StatusCheckScreenTranslations statusText, View view) {
        this.statusText = statusText;
        // Fills the annotated fields from view. The shared icon, title, description and value ids
        // resolve beneath it, so it should be the view holding this row.
        ButterKnife.bind(this, view);
    }

    void showEnabled() {
        title.setText(statusText.getGpsTitle());
        icon.setImageResource(R.drawable.status_gps_enabled);
        description.setText(statusText.getGpsOnDescription());
        value.setText(statusText.getCheckValueOn());
    }

    /**
     * Shows the permission-not-granted description. The presenter uses it for a missing location
     * permission and uses showProviderDisabled for GPS switched off.
     */
    void showDisabled() {
        title.setText(statusText.getGpsTitle());
        icon.setImageResource(R.drawable.status_gps_disabled);
        description.setText(statusText.getGpsPermissionNotGrantedDescription());
        value.setText(statusText.getCheckValueOff());
    }

    void showProviderDisabled() {
        title.setText(statusText.getGpsTitle());
        icon.setImageResource(R.drawable.status_gps_disabled);
        description.setText(statusText.getGpsOffDescription());
        value.setText(statusText.getCheckValueOff());
    }

    /**
     * Replaces any earlier handler, which stays until clearClickAction sets it to null.
     */
    void setClickAction(final ClickListener listener) {
        container.setOnClickListener(view -> {
            listener.onClick();
        });
    }

    void clearClickAction() {
        container.setOnClickListener(null);
    }

}
