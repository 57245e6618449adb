/*
 * Update migration that saves loginDetails.phone to PhoneIdentifierRepository as the phone
 * identifier, then removes the old LoginDetails preferences.
 */
package com.zennevel.mydriveapp.update

import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class LoginDetailsMigrator(
        private val subscribeScheduler: Scheduler,
        private val loginDetails: RegistrationFormHelper,
        private val sharedPreferencesRemover: SharedPreferencesRemover,
        private val identifierRepository: PhoneIdentifierRepository
) : UpdateMigrator {

    override fun migrate(): Completable {
        // fromAction defers the work until subscription, and subscribeOn runs it on the injected
        // scheduler; the identifier is saved only if the LoginDetails file exists.
        return Completable.fromAction {
            sharedPreferencesRemover.removePreferences("LoginDetails") {
                identifierRepository.savePhoneIdentifier(loginDetails.phone)
            }
        }
            .subscribeOn(subscribeScheduler)
    }

}
