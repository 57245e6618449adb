/*
 * Renders the phone battery row. It binds the row's views with ButterKnife, then fills the title,
 * icon, current-percentage description and threshold value from the translations, colouring the
 * value for the correct or incorrect state. The presenter calls showLowBattery or
 * showNormalBattery for each result and sets or clears the row's click handler. Both show methods
 * overwrite every view they touch, so the last call wins.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.StatusCheckScreenTranslations;

public class PhoneBatteryStatusDisplayer {

    private final StatusCheckScreenTranslations statusProvider;
    /**
     * Taken from the bound view so colours can be resolved without a separate Context argument.
     */
    private final Context context;

    @BindView(R.id.status_phone_battery_item) View container;
    @BindView(R.id.status_icon) ImageView icon;
    @BindView(R.id.status_title) TextView title;
    @BindView(R.id.status_description) TextView description;
    @BindView(R.id.status_value) TextView value;

    public PhoneBatteryStatusDisplayer(StatusCheckScreenTranslations statusProvider, View view) {
        this.statusProvider = statusProvider;
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    void showLowBattery(int batteryCurrentLevel, int batteryMinimumLevel) {
        title.setText(statusProvider.getPhoneBatteryTitle());
        icon.setImageResource(R.drawable.status_phone_battery_low);
        // Levels become plain decimal strings before formatting; for example, 45 is handed to the
        // translation as the string 45.
        description.setText(statusProvider.formatPhoneBatteryCurrentPercentage(String.valueOf((batteryCurrentLevel))));
        value.setText(statusProvider.formatPhoneBatteryThresholdPercentage(String.valueOf(batteryMinimumLevel)));
        // The colour is set in both states because the view keeps whatever colour the previous
        // call left.
        value.setTextColor(ContextCompat.getColor(context, R.color.status_incorrect));
    }

    void showNormalBattery(int batteryCurrentLevel, int batteryMinimumLevel) {
        title.setText(statusProvider.getPhoneBatteryTitle());
        icon.setImageResource(R.drawable.status_phone_battery_normal);
        description.setText(statusProvider.formatPhoneBatteryCurrentPercentage(String.valueOf((batteryCurrentLevel))));
        value.setText(statusProvider.formatPhoneBatteryThresholdPercentage(String.valueOf(batteryMinimumLevel)));
        value.setTextColor(ContextCompat.getColor(context, R.color.status_correct));
    }

    void setClickCallback(BatteryClickCallback callback) {
        container.setOnClickListener(view -> callback.onClick());
    }

    void clearClickCallback() {
        container.setOnClickListener(null);
    }

    interface BatteryClickCallback {
        void onClick();
    }
}
