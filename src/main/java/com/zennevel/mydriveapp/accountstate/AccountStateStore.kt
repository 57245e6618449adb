package com.zennevel.mydriveapp.accountstate

import android.content.Context

/**
 * Keeps the last known suspended state of the active account, so the banner shows at once on the
 * next screen, before the SDK has answered.
 */
class AccountStateStore(context: Context) : AccountSettings {

    private val preferences = context.getSharedPreferences("account_state", Context.MODE_PRIVATE)

    override fun accountSuspendedEnabled(): Boolean = preferences.getBoolean(KEY_SUSPENDED, false)

    fun setAccountSuspended(suspended: Boolean) {
        preferences.edit().putBoolean(KEY_SUSPENDED, suspended).apply()
    }

    private companion object {
        const val KEY_SUSPENDED = "account_suspended"
    }
}
