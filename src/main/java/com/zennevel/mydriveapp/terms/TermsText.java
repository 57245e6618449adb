package com.zennevel.mydriveapp.terms;

/**
 * Supplies the localised texts of the terms update dialog: title, content and button label.
 */
public interface TermsText {
    String getUpdateContent(final String url, String updatedDate);
    String getUpdateTitle();
    String getUpdateButton();
}
