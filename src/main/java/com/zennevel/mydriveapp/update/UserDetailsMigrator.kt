/*
 * Moves the phone value out of the legacy "UserDetails" preferences: migrate defers removal of
 * that store into a Completable and hands the remover a callback that saves the value and applies
 * it as the locale identifier.
 */
package com.zennevel.mydriveapp.update

import android.content.Context
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository
import com.zennevel.mydriveapp.utils.ConfigLoader
import com.zennevel.mydriveapp.utils.LocalFileContentProvider
import io.reactivex.Completable
import io.reactivex.Scheduler

class UserDetailsMigrator(
        private val context: Context,
        private val subscriberScheduler: Scheduler,
        private val configManager: ConfigLoader,
        private val sharedPreferencesRemover: SharedPreferencesRemover,
        private val localFileContentProvider: LocalFileContentProvider,
        private val phoneIdentifierRepository: PhoneIdentifierRepository) : UpdateMigrator {

    override fun migrate(): Completable {
        // fromAction runs nothing until subscription, and then on subscriberScheduler; an
        // exception thrown by the removal or the callback ends the Completable with an error.
        return Completable.fromAction {
            sharedPreferencesRemover.removePreferences("UserDetails", ::savePhoneIdentifierIfPresent)
        }.subscribeOn(subscriberScheduler)
    }

    private fun savePhoneIdentifierIfPresent() {
        // Reads key "phone" with the third argument as the fallback when unset, and passes that
        // same value to both the repository and the locale step.
        val phoneIdentifier = sharedPreferencesRemover.getStringFromPreferences("UserDetails", "phone", "")
        phoneIdentifierRepository.savePhoneIdentifier(phoneIdentifier)
        configManager.applyLocaleIdentifier(context, localFileContentProvider, phoneIdentifier)
    }
}
