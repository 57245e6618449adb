/*
 * Contract for the four strings that a breakdown assistance popup shows.
 */
package com.zennevel.mydriveapp.emergency;

public interface BreakdownAssistanceTexts {
    String getTitle();

    String getDescription();

    String getPositiveButtonText();

    String getNegativeButtonText();
}
