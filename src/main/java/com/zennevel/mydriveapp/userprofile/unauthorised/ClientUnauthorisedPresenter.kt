/*
 * Checks whether the profile is blocked and, if so, resets the application and sends the factory's
 * activity to the wizard. Otherwise it builds an end-of-policy dialog and subscribes to the
 * end-policy id lists, showing one dialog per id. Each subscription is kept in a
 * CompositeDisposable, which the owner empties through clearDisposables.
 */
package com.zennevel.mydriveapp.userprofile.unauthorised

import android.app.Activity
import android.app.Application
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication
import com.zennevel.mydriveapp.userprofile.ProfileRepository as ProfileService
import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService
import com.zennevel.mydriveapp.userprofile.endpolicy.EndPolicyDialogPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Resets the app when the client is unauthorised, otherwise shows the end of policy dialog for each end policy id.
 */
class ClientUnauthorisedPresenter(
    val application: Application,
    val profileService: ProfileService,
    private val endOfPolicyService: EndOfPolicyService,
    private val viewFactory: UnauthorisedViewFactory,
    private val router: UnauthorisedRouter
) : UnauthorisedPresenter {

    private val disposables = CompositeDisposable()
    private lateinit var endOfPolicyView: EndPolicyDialogPresenter

    override fun terminateAppIfClientUnauthorised() {
        if (profileService.isBlocked()) {
            (application as MyDriveApplication).resetAndStartWizard()
            router.gotoNext(viewFactory.activity)
        } else {
            handleAuthorised()
        }
    }

    fun clearDisposables() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // call can subscribe again.
        disposables.clear()
    }

    private fun handleAuthorised() {
        // This must be set before subscribing, because the subscriber reads this lateinit field
        // and would throw if it were unset.
        endOfPolicyView = viewFactory.getEndOfPolicyView()
        disposables.add(getObservableEndPolicyIds()
            .flatMapIterable { it }
            .subscribe { endPolicy ->
                endOfPolicyService.clearEndPolicyId(endPolicy)
                // The id is cleared from the service before its dialog is shown, and an empty list
                // emits nothing, so no dialog appears.
                endOfPolicyView.show(endPolicy)
            })
    }

    private fun getObservableEndPolicyIds(): Observable<List<String>> {
        return endOfPolicyService.getEndPolicyIds()
    }

}

/**
 * After the reset, the wizard starts over and the given screen is finished.
 */
class UnauthorisedRouterImpl : UnauthorisedRouter {
    override fun gotoNext(activity: Activity) {
        // The navigation factory comes from the activity's application, which is cast to
        // MyDriveApplication, and supplies the wizard class.
        val navigationFactory = (activity.application as MyDriveApplication).navigationFactory
        navigationFactory.startActivity(activity, navigationFactory.wizardActivityClass())
    }
}
