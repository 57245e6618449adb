/*
 * Picks one column out of several parallel resource arrays: selectUnit finds the position of a
 * unit name in a caller-given list, and each array getter returns the element at that same
 * position, from distance and speed units to support contacts, URLs and social links. Position 0
 * counts as metric and is also the fallback when the unit isn't found. Each string getter returns
 * a default, the km or kilometers_average string or an empty string, when its array has no
 * entries. The two flag getters read boolean resources and ignore the selection.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.mydrive.axa.drivesave.R;

public class UnitSettings {
    /**
     * Shared by all array getters; stays 0 until selectUnit runs, so a fresh object reads each
     * array's first element.
     */
    private int selectedIndex = 0;
    /**
     * Held for the object's lifetime; resources are read on each getter call, not cached.
     */
    private final Context context;

    public UnitSettings(final Context context) {
        this.context = context;
    }

    /**
     * unit must not be null, since equals is called on it. Example: miles in [km, miles] selects
     * 1; a unit not in the list selects 0, and with duplicates the last match wins because the
     * loop doesn't stop early.
     */
    public UnitSettings selectUnit(final String unit, final String[] availableMeasurementUnits) {
        selectedIndex = 0;
        for (int i = 0; i < availableMeasurementUnits.length; i++) {
            if (unit.equals(availableMeasurementUnits[i])) {
                selectedIndex = i;
            }
        }
        // Returns itself so a getter can follow in one chain.
        return this;
    }

    public boolean isMetric() {
        return selectedIndex == 0;
    }

    public String getDistanceUnit() {
        final String[] units = context.getResources().getStringArray(R.array.distance_unit);
        // A non-empty array must have an entry at selectedIndex, or the read throws
        // ArrayIndexOutOfBoundsException.
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return context.getResources().getString(R.string.km);
        }
    }

    public String getAverageSpeedUnit() {
        final String[] units = context.getResources().getStringArray(R.array.average_speed_unit);
        final String defaultValue = context.getResources().getString(R.string.kilometers_average);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return defaultValue;
        }
    }

    public String getSupportUrl() {
        final String[] units = context.getResources().getStringArray(R.array.supportUrl);
        // Same pattern as the unit getters, with an empty string when the array has no entries;
        // the string getters below repeat it for their own arrays.
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getCustomerPortalUrl() {
        final String[] units = context.getResources().getStringArray(R.array.customer_portal_url);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getSupportPhone() {
        final String[] units = context.getResources().getStringArray(R.array.supportPhone);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getSupportEmail() {
        final String[] units = context.getResources().getStringArray(R.array.supportEmail);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getClaimPhone() {
        final String[] units = context.getResources().getStringArray(R.array.claim_phone);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getRoadsideAssistancePhone() {
        final String[] units = context.getResources().getStringArray(R.array.roadside_assistance_phone);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getFaqUrl() {
        final String[] units = context.getResources().getStringArray(R.array.faq_url);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getIconUrl1() {
        final String[] units = context.getResources().getStringArray(R.array.icon_url_1);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getIconUrl2() {
        final String[] units = context.getResources().getStringArray(R.array.icon_url_2);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getIconUrl3() {
        final String[] units = context.getResources().getStringArray(R.array.icon_url_3);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public String getServicePhone() {
        final String[] units = context.getResources().getStringArray(R.array.servicePhone);
        if (units.length > 0) {
            return units[selectedIndex];
        } else {
            return "";
        }
    }

    public CharSequence[] getSocialUrls() {
        // social_urls is an array of arrays; getTextArray reads the entry at selectedIndex as that
        // column's list of texts.
        final TypedArray array = context.getResources().obtainTypedArray(R.array.social_urls);
        CharSequence[] urls = new CharSequence[0];

        // With no outer entries the empty array from above is returned.
        if (array.length() > 0) {
            urls = array.getTextArray(selectedIndex);
        }
        // Recycled before returning; the TypedArray must not be used after this.
        array.recycle();
        return urls;
    }

    public Boolean isManualRecordingLocationPermissionRequired() {
        // Boxed from a primitive resource, so never null, and independent of the selected unit.
        return context.getResources().getBoolean(R.bool.manual_recording_location_permission_required);
    }

	public boolean isAlwaysShowBatteryLevelSetting() {
		return context.getResources().getBoolean(R.bool.always_show_battery_level_setting);
	}

}
