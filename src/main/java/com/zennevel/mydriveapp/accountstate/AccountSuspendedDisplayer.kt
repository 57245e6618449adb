package com.zennevel.mydriveapp.accountstate

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.zennevel.mydriveapp.widget.BottomSheetController

/**
 * The account-suspended bottom sheet of a screen: its peek view (title and chevron) opens and
 * closes the description over a modal screen.
 */
class AccountSuspendedDisplayer(view: View, translations: AccountTranslations) {

    lateinit var accountSuspendedContainer: View
    lateinit var modalScreen: View
    lateinit var peekView: View
    lateinit var accountSuspendedTitle: TextView
    lateinit var accountSuspendedChevron: View
    lateinit var accountSuspendedDescription: TextView

    val context: Context = view.context

    private val sheet: BottomSheetController

    init {
        ButterKnife.bind(this, view)
        accountSuspendedTitle.text = translations.title()
        accountSuspendedDescription.text = translations.description()
        // the chevron turns over as the sheet opens
        sheet = BottomSheetController.attach(accountSuspendedContainer, modalScreen,
                FloatCallbackAdapter { offset -> accountSuspendedChevron.rotation = 180 * Math.max(0f, offset) })
        peekView.setOnClickListener { sheet.toggle() }
    }

    /**
     * The sheet shows, collapsed, only while the account is suspended.
     */
    fun display(suspended: Boolean) {
        if (!suspended) {
            sheet.collapse()
        }
        accountSuspendedContainer.visibility = if (suspended) View.VISIBLE else View.GONE
    }
}
