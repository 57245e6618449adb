package com.zennevel.oauth.login

import com.zennevel.sdk.SubscriptionAuthorisationProvider

/**
 * Authorisation provider that adds no headers and ignores the SDK's messages.
 */
class NoopAuthorisationProvider : SubscriptionAuthorisationProvider {
    override fun onMessage(message: String) {}

    override fun getAuthorisationHeaders(subscriptionId: String): Map<String, String> = emptyMap()
}
