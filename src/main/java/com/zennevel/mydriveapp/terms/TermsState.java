package com.zennevel.mydriveapp.terms;

/**
 * Current terms content, version and whether the user has accepted them.
 */
public interface TermsState {
    String getTitle();
    String getMessage();
    int getVersion();
    boolean isAccepted();
}
