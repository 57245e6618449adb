package com.zennevel.mydriveapp.terms;

/**
 * Legal settings: the terms URL, the terms update date format, the periodic check frequency and
 * whether legal change notifications and dialogs are enabled.
 */
public interface TermsState {
    String getTermsUrl();
    String getUpdateDateFormat();
    int getCheckFrequencyMinutes();
    boolean isLegalUpdateCheckEnabled();
}
