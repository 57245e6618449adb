/*
 * Supplies the account-suspended title and description text by delegating each call to an
 * AccountSuspendedTranslations built once from the given Context.
 */
package com.zennevel.mydriveapp.accountstate

import android.content.Context
import com.zennevel.config.AccountSuspendedTranslations

class AccountStateTranslations(context: Context) : AccountTranslations {

    /**
     * Inner translations object.
     */
    private val translations = AccountSuspendedTranslations(context)

    override fun title(): String = translations.title

    override fun description(): String = translations.description
}
