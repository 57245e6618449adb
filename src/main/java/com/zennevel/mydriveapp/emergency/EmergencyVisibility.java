package com.zennevel.mydriveapp.emergency;

/**
 * Tells if Emergency feature is available
 */
public interface EmergencyVisibility {

    /**
     * Tells if Emergency feature is enabled
     *
     * @return true if emergency feature is enabled
     */
    boolean isEnabled();
}
