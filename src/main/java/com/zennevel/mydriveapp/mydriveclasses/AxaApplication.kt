/*
 * Serves the navigation factory from one fragment factory, built lazily with profile screen
 * settings on first request.
 */
package com.zennevel.mydriveapp.mydriveclasses

import com.zennevel.config.ProfileScreenSettings

class AxaApplication : MyDriveApplication() {
    private val uiFactory by lazy { AxaFragmentFactory(ProfileScreenSettings(this)) }
    override fun getNavigationFactory(): NavigationFactory = initializeServices() as NavigationFactory

    private fun initializeServices() = uiFactory
}
