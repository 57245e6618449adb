/*
 * Declares one Boolean query reporting whether account-suspended handling is enabled.
 */
package com.zennevel.mydriveapp.accountstate

interface AccountSettings {
  fun accountSuspendedEnabled(): Boolean
}
