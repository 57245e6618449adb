/*
 * Accepts a non-empty four-digit year from 1900 through 2013: "1985" and "2013" pass, while "2014"
 * and "85" fail.
 */
package com.zennevel.mydriveapp.register;

import com.zennevel.telematics.support.StringUtils;

public class YearValidator {

    public boolean isValidYear(final String yearStr) {
        return !StringUtils.isNullOrEmpty(yearStr)
                && yearStr.matches("(19\\d{2})|(200\\d)|(201[0-3])");
    }
}
