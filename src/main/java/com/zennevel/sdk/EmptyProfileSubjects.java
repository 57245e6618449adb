package com.zennevel.sdk;

/**
 * Subjects that ignore registration status updates.
 */
public class EmptyProfileSubjects extends DefaultProfileSubjects {

    /**
     * Registration status updates are ignored.
     *
     * @param status The registration status
     */
    @Override
    public void setRegistrationStatus(Integer status) {
    }
}
