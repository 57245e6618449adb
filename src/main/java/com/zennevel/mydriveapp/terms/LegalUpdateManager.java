/*
 * Marks the current terms and data-agreement updates as seen by copying each update date from
 * LegalDates2 into LegalDates. from builds it on the default SharedPreferences and the app
 * resources, with no injected dependencies.
 */
package com.zennevel.mydriveapp.terms;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.joda.time.DateTime;

/**
 * Abstracts changes to agreement states.
 */
public class LegalUpdateManager {

    private final LegalDates dates;
    private final LegalDates2 clock;

    public static LegalUpdateManager from(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        LegalDates dates = new LegalDates(prefs);
        LegalDates2 clocks = new LegalDates2(context.getResources());

        return new LegalUpdateManager(dates, clocks);
    }

    LegalUpdateManager(LegalDates dates, LegalDates2 clock) {
        this.dates = dates;
        this.clock = clock;
    }

    /**
     * Writes both dates. Afterwards LegalUpdateChecker finds the stored data-agreement date equal
     * to the update date and returns false.
     */
    public void markSeen() {
        markTermsSeen();
        markDataAgreementSeen();
    }

    private void markTermsSeen() {
        DateTime update = clock.getTermsUpdateDate();
        dates.setTermsDate(update);
    }


    private void markDataAgreementSeen() {
        DateTime update = clock.getDataAgreementUpdateDate();
        dates.setDataAgreementDate(update);
    }
}
