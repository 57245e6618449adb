/*
 * Shows the trip list screen. Injection runs on attach; view creation then binds the account-state
 * and trip-list presenters to the view and starts loading. Resume passes the scroll-to-bottom flag
 * to the trip presenter and starts the account-state presenter; pause stops both.
 */
package com.zennevel.mydriveapp.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.config.TripListTranslations
import com.zennevel.mydriveapp.accountstate.AccountState
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment as MyDriveFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TripListFragment : MyDriveFragment() {

    companion object {
        /**
         * Argument key read in onResume; callers put a Boolean under it in the fragment's
         * arguments.
         */
        const val KEY_SCROLL_TO_BOTTOM = "scroll_to_bottom"
    }

    @Inject internal lateinit var tripListPresenter : TripListPresenter
    @Inject internal lateinit var translations: TripListTranslations
    @Inject internal lateinit var accountSuspendedPresenter: AccountState
    @Inject internal lateinit var tripHelper : TripFormatter

    override fun getTitleResId(): Int = R.string.analytics_screen_trips
    override fun getLayoutResId(): Int = R.layout.fragment_trip_list
    override fun getTitle(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The `!!` throws if the superclass returns no view, because the binds below need a
        // non-null view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        ButterKnife.bind(this, view)

        accountSuspendedPresenter.bind(view)
        tripListPresenter.bind(view)

        tripListPresenter.load()

        return view
    }

    override fun onAttach(context: Context?) {
        // This must run before any lateinit field is read, or those reads throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        // With no arguments Bundle the elvis gives false, and getBoolean also returns false when
        // the key is absent.
        val scrollToBottom = arguments?.getBoolean(KEY_SCROLL_TO_BOTTOM) ?: false
        tripListPresenter.onResume(scrollToBottom)
        accountSuspendedPresenter.start()
    }

    override fun onPause() {
        super.onPause()
        tripListPresenter.onPause()
        accountSuspendedPresenter.stop()
    }
}
