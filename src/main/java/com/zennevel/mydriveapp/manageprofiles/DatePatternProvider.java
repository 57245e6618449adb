/*
 * Supplies the Joda-Time pattern that ProfileItemBuilder uses to format last-connected dates.
 */
package com.zennevel.mydriveapp.manageprofiles;

interface DatePatternProvider {
    String getPattern();
}
