/*
 * Fills the welcome view with translated texts and, while presenting, makes its button open the
 * home activity through the navigation factory; stopPresenting removes that action.
 */
package com.zennevel.mydriveapp.register.welcome

import com.zennevel.config.WelcomeTranslations
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory

class WelcomePresenter(private val activity: WelcomeActivity,
                       private val view: WelcomeView,
                       private val uiFactory: NavigationFactory,
                       private val translations: WelcomeTranslations) {

    fun startPresenting() {
        //display screen info
        view.setTitleText(translations.title)
        view.setDetailText(translations.detail)
        view.setButtonText(translations.buttonTitle)

        // Set again on every start, so the button works after a stop and restart.
        view.setButtonClickListener {
            uiFactory.startActivity(activity, uiFactory.homeActivityClass())
        }

    }

    fun stopPresenting() {
        view.setButtonClickListener(null)
    }
}
