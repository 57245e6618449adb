/*
 * Decides whether the terms must be accepted again: the check must be enabled in TermsState, and
 * the terms update date from resources must be later than the terms date LegalDates supplies.
 */
package com.zennevel.mydriveapp.terms;

import org.joda.time.DateTime;

public class TermsAcceptanceChecker {
    private final TermsState terms;
    private final LegalDates expiryProvider;
    private final LegalDates2 dates;

    public TermsAcceptanceChecker( TermsState terms,
                                   LegalDates expiryProvider,
                                   LegalDates2 dates) {
        this.terms = terms;
        this.expiryProvider = expiryProvider;
        this.dates = dates;
    }

    boolean isReacceptanceRequired() {
        // Parsed before the enabled test, so a malformed date string throws even when the check is
        // disabled.
        DateTime termsUpdateDate = dates.getTermsUpdateDate();
        return terms.isLegalUpdateCheckEnabled() &&
                termsUpdateDate.isAfter(expiryProvider.getTermsDate());
    }
}
