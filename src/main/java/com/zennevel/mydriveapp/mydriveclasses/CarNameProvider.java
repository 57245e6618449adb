/*
 * Contract for supplying a car name placeholder and a numbered default car name.
 */
package com.zennevel.mydriveapp.mydriveclasses;

public interface CarNameProvider {
    String getMissingCarName();

    String getDefaultCarName(int number);
}
