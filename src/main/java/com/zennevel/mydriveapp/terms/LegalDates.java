/*
 * Stores in SharedPreferences the update dates the user last accepted for the data agreement and
 * for the terms, as epoch milliseconds. Reads fall back to a fixed default instant when nothing
 * has been stored yet.
 */
package com.zennevel.mydriveapp.terms;

import android.content.SharedPreferences;

import org.joda.time.DateTime;

/**
 * Provides access to the last seen agreement dates.
 */
public class LegalDates {

    private final SharedPreferences preferences;

    /**
     * The fallback for both keys. On a first run, any configured update date after it counts as
     * unseen.
     */
    private static final long defaultDate = new DateTime(2017, 6, 1, 0, 0).getMillis();

    public LegalDates(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    DateTime getDataAgreementDate() {
        return new DateTime(preferences.getLong("KEY_LAST_SEEN_DATA_AGREEMENT_DATE", defaultDate));
    }

    void setDataAgreementDate(DateTime date) {
        // apply writes to disk asynchronously, but the new value is visible to later reads
        // straight away.
        preferences.edit().
                putLong("KEY_LAST_SEEN_DATA_AGREEMENT_DATE", date.getMillis()).apply();
    }

    DateTime getTermsDate() {
        return new DateTime(preferences.getLong("KEY_LAST_SEEN_TERMS_DATE", defaultDate));
    }

    void setTermsDate(DateTime date) {
        preferences.edit().
                putLong("KEY_LAST_SEEN_TERMS_DATE", date.getMillis()).apply();
    }
}
