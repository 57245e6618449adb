package com.zennevel.mydriveapp.emergency;

/**
 * Provides emergency phone numbers
 */
public interface PhoneNumbersProvider {

    /**
     * Returns phone numbers data
     * @return array of {@link EmergencyContact} classes
     */
    EmergencyContact[] getContacts();
}
