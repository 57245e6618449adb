package com.zennevel.mydriveapp.analytics;

/**
 * TokenProvider
 * Provides a token
 */

public interface TokenProvider {
    /**
     * @return the token
     */
    String getToken();
}
