/*
 * Supplies the date pattern used to format the score dates.
 */
package com.zennevel.mydriveapp.understandscore;

interface DateFormatProvider {

    String getScoreDateFormat();

}
