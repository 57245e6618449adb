package com.zennevel.mydriveapp.accountstate

/**
 * Texts of the account-suspended banner.
 */
interface AccountTranslations {
    fun title(): String

    fun description(): String
}
