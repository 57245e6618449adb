package com.zennevel.mydriveapp.information;

/**
 * Texts of the information screen: its title and the labels of the car rows.
 */
public interface InformationTexts {
    String getScreenTitle();

    String getScreenTitleWithUserName(String userName);

    String getCar();

    String getContractId();

    String getCarName();

    String getTagId();

    String getRoadsideAssistance();

    String getVersion();
}
