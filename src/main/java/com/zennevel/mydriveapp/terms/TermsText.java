package com.zennevel.mydriveapp.terms;

/**
 * Supplies localised terms text, the active locale and the terms URL.
 */
public interface TermsText {
    String translate(final String key, String value);
    String getLocale();
    String getTermsUrl();
}
