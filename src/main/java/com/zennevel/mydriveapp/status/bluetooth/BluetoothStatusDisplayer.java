/*
 * Renders the Bluetooth row of the status screen. The constructor binds the row's views from the
 * given view. The presenter then picks the enabled or disabled look and installs or clears the
 * row's click handler.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.StatusCheckScreenTranslations;

public class BluetoothStatusDisplayer {

    interface ClickListener {
        void onClick();
    }

    private final StatusCheckScreenTranslations statusText;

    @BindView(R.id.status_bluetooth_item)
    View container;
    @BindView(R.id.status_icon)
    ImageView icon;
    @BindView(R.id.status_title)
    TextView title;
    @BindView(R.id.status_description)
    TextView description;
    @BindView(R.id.status_value)
    TextView value;

    public BluetoothStatusDisplayer(StatusCheckScreenTranslations statusText, View view) {
        this.statusText = statusText;
        // Fills the annotated fields from view. The icon, title, description and value ids resolve
        // beneath it, so it should be the view that holds this row.
        ButterKnife.bind(this, view);
    }

    void showEnabled() {
        title.setText(statusText.getBluetoothTitle());
        icon.setImageResource(R.drawable.status_bluetooth_enabled);
        description.setText(statusText.getBluetoothOnDescription());
        value.setText(statusText.getCheckValueOn());
    }

    void showDisabled() {
        title.setText(statusText.getBluetoothTitle());
        icon.setImageResource(R.drawable.status_bluetooth_disabled);
        description.setText(statusText.getBluetoothOffDescription());
        value.setText(statusText.getCheckValueOff());
    }

    /**
     * Replaces any earlier handler; the listener runs on each click until clearClickAction removes
     * it.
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
