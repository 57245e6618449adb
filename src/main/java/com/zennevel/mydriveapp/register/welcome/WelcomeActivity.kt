/*
 * Shows a welcome screen whose title, detail and button texts are supplied by an injected
 * presenter, started in onStart and stopped in onStop. Dependencies are injected first, views are
 * bound once the layout is set, and one screen-view analytics event is sent per creation. Button
 * taps are passed to the listener the presenter last set.
 */
package com.zennevel.mydriveapp.register.welcome

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.analytics.AnalyticsManager
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class WelcomeActivity : AbstractUserProfileActivity(), WelcomeView {
    @Inject lateinit var presenter: WelcomePresenter
    @Inject lateinit var analyticsReceiver: AnalyticsManager

    @BindView(R.id.welcome_info) internal lateinit var welcomeInfo: TextView
    @BindView(R.id.welcome_title) internal lateinit var welcomeTitle: TextView
    @BindView(R.id.welcome_button) internal lateinit var welcomeButton: Button

    /**
     * Null before the presenter sets it and again after stopPresenting clears it, so a tap while
     * stopped does nothing.
     */
    private var clickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter and analyticsReceiver are set before any later
        // step uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // Must follow setContentView, because the annotated views are looked up in the inflated
        // layout.
        ButterKnife.bind(this)
        analyticsReceiver.sendViewScreen(getString(R.string.analytics_screen_welcome),
                100)
    }

    override fun onStart() {
        super.onStart()
        presenter.startPresenting()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopPresenting()
    }

    override fun setTitleText(title: String) {
        welcomeTitle.text = title
    }

    override fun setDetailText(detail: String) {
        welcomeInfo.text = detail
    }

    override fun setButtonText(buttonText: String) {
        welcomeButton.text = buttonText
    }

    override fun setButtonClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    @OnClick(R.id.welcome_button)
    fun onOkClick() {
        clickListener?.invoke()
    }

}
