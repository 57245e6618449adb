/*
 * Factory functions that build the two update migrators and the UpdateHandler from collaborators
 * supplied by the caller, with each call constructing a new instance. The handler is given both
 * migrators as a single list alongside the outdated-version check.
 */
package com.zennevel.mydriveapp.update.di

import android.content.Context
import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository
import com.zennevel.mydriveapp.update.LoginDetailsMigrator
import com.zennevel.mydriveapp.update.SharedPreferencesRemover
import com.zennevel.mydriveapp.update.UpdateHandler
import com.zennevel.mydriveapp.update.UserDetailsMigrator
import com.zennevel.mydriveapp.update.VersionOutDatedProvider
import com.zennevel.mydriveapp.utils.ConfigLoader
import com.zennevel.mydriveapp.utils.LocalFileContentProvider
import io.reactivex.Scheduler

open class UpdateModule {

    /**
     * The scheduler passed here becomes the subscribeOn scheduler of UserDetailsMigrator.migrate,
     * so it decides which thread the preference removal runs on.
     */
    fun provideUserDetailsMigrator(context: Context,
                                   scheduler: Scheduler,
                                   configManager: ConfigLoader,
                                   sharedPreferencesRemover: SharedPreferencesRemover,
                                   localFileContentProvider: LocalFileContentProvider,
                                   phoneIdentifierRepository: PhoneIdentifierRepository) =
            UserDetailsMigrator(context, scheduler, configManager, sharedPreferencesRemover, localFileContentProvider, phoneIdentifierRepository)

    /**
     * Both migrators take a SharedPreferencesRemover and a PhoneIdentifierRepository, so the same
     * instances can be given to each.
     */
    fun provideLoginDetailsMigrator(scheduler: Scheduler,
                                    loginDetails: RegistrationFormHelper,
                                    sharedPreferencesRemover: SharedPreferencesRemover,
                                    phoneIdentifierRepository: PhoneIdentifierRepository) =
            LoginDetailsMigrator(scheduler, loginDetails, sharedPreferencesRemover, phoneIdentifierRepository)

    /**
     * The list puts the login migrator before the user details migrator, and UpdateHandler
     * receives them in that order.
     */
    fun provideUpdateHandler(outDatedProvider: VersionOutDatedProvider,
                             loginDetails: LoginDetailsMigrator,
                             userDetailsMigrator: UserDetailsMigrator) =
            UpdateHandler(outDatedProvider, listOf(loginDetails, userDetailsMigrator))
}
