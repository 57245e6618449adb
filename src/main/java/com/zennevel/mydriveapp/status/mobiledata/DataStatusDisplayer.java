/*
 * Renders the network status row. The constructor binds the row's views through ButterKnife, and
 * the presenter then calls showEnabled or showDisabled to fill the title, icon, description and
 * value from the translations. It also sets or clears a click handler on the row container. The
 * class holds no status of its own, and each show call overwrites all four views, so the last call
 * decides what is shown.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.StatusCheckScreenTranslations;

public class DataStatusDisplayer {

    private final StatusCheckScreenTranslations statusProvider;

    /**
     * These fields are package-private rather than private because the binding class assigns them
     * directly.
     */
    @BindView(R.id.status_data_item) View container;
    @BindView(R.id.status_icon) ImageView icon;
    @BindView(R.id.status_title) TextView title;
    @BindView(R.id.status_description) TextView description;
    @BindView(R.id.status_value) TextView value;

    public DataStatusDisplayer(StatusCheckScreenTranslations statusProvider, View view) {
        this.statusProvider = statusProvider;
        ButterKnife.bind(this, view);
    }

    void showEnabled() {
        title.setText(statusProvider.getMobileDataTitle());
        icon.setImageResource(R.drawable.status_data_enabled);
        description.setText(statusProvider.getDataOnDescription());
        value.setText(statusProvider.getCheckValueOn());
    }

    void showDisabled() {
        title.setText(statusProvider.getMobileDataTitle());
        icon.setImageResource(R.drawable.status_data_disabled);
        description.setText(statusProvider.getDataOffDescription());
        value.setText(statusProvider.getCheckValueOff());
    }

    void setClickCallback(DataStatusClickCallback callback) {
        // Each call replaces any listener already on the container.
        container.setOnClickListener(v -> callback.onClick());
    }

    void clearClickCallback() {
        container.setOnClickListener(null);
    }

    interface DataStatusClickCallback {
        void onClick();
    }

}
