/*
 * Decides whether the data-agreement dialog is due. The checks must be enabled, and the
 * LegalDates2 update date must be strictly after the last accepted date.
 */
package com.zennevel.mydriveapp.terms;

import org.joda.time.DateTime;

/**
 * Checks agreement dates to determine if the data policy has been changed.
 */
public class LegalUpdateChecker {

    private final TermsState settings;
    private final LegalDates dates;
    private final LegalDates2 clock;

    LegalUpdateChecker(LegalStrings.LegalSettings settings, LegalDates dates, LegalDates2 clock) {
        this.settings = settings;
        this.dates = dates;
        this.clock = clock;
    }

    boolean shouldShow() {
        DateTime update = clock.getDataAgreementUpdateDate();
        // Equal dates give false, so storing the shown date on accept stops the dialog from
        // returning.
        return settings.isLegalUpdateCheckEnabled() && update.isAfter(dates.getDataAgreementDate());
    }

}
