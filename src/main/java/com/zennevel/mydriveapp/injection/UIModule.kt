/*
 * Dagger module that binds UnauthorisedRouter; the open class and open method let a subclass
 * substitute another router.
 */
package com.zennevel.mydriveapp.injection

import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouter
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouterImpl
import dagger.Module
import dagger.Provides

@Module
open class UIModule {
    @Provides
    open fun provideUnauthorisedRouter(): UnauthorisedRouter {
        return UnauthorisedRouterImpl();
    }
}
