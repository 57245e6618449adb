/*
 * Always returns a new NoopAuthorisationProvider and ignores the Context passed in.
 */
package com.zennevel.oauth.login

import android.content.Context
import com.zennevel.sdk.SubscriptionAuthorisationProvider

object OAuthAuthorisationProviderInstanceWrapper {
    fun getAuthorisationProvider(context: Context): SubscriptionAuthorisationProvider {
        return NoopAuthorisationProvider()
    }
}
