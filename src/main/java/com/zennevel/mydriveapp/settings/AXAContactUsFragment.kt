/*
 * Contact screen fragment that, once its view exists, wires the bound buttons to sending email,
 * dialling and opening the FAQ page. It also passes the social links to the social buttons view
 * and shrinks the gaps between paragraphs of the contact text. The FAQ and social URLs come from
 * the application's phoneNumberHelper and are read once each time the view is created.
 */
package com.zennevel.mydriveapp.settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.ui.view.BrandButton
import com.zennevel.mydriveapp.ui.view.SocialButtons
import java.util.regex.Pattern

class AXAContactUsFragment : ContactFragment() {

    @BindView(R.id.email_us)
    internal lateinit var emailUs: BrandButton

    @BindView(R.id.call_us)
    internal lateinit var callUs: BrandButton

    @BindView(R.id.contact_us_text)
    internal lateinit var contactUsText: TextView

    @BindView(R.id.view_faq)
    internal lateinit var viewFAQ: BrandButton

    @BindView(R.id.social_buttons)
    internal lateinit var socialButtons: SocialButtons

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass call comes first so the lateinit fields used below are read only after
        // the view exists; reading one earlier throws UninitializedPropertyAccessException.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Throws NullPointerException if the application reference is null.
        val faqURL = myDriveApplication!!.phoneNumberHelper.faqUrl
        val socialUrls = myDriveApplication!!.phoneNumberHelper.socialUrls


        emailUs.setOnClickListener { _ -> sendEmail() }
        callUs.setOnClickListener { _ -> dialCountry() }
        viewFAQ.setOnClickListener { _ -> openUrl(faqURL) }
        socialButtons.setUrls(socialUrls)
        formatContentParagraphs()
        return rootView
    }


    // Shrinks the blank line between paragraphs to a tiny text size
    private fun formatContentParagraphs() {
        val s = contactUsText.text.toString()
        val spanText = SpannableString(s)
        // find() returns non-overlapping matches, so "\n\n\n\n" gives two matches (0..2 and 2..4).
        val m = Pattern.compile("\n\n").matcher(s)
        while (m.find()) {
            val sizeSpan = AbsoluteSizeSpan(2, true)
            // Only the second newline of each pair is sized, at 2 dp because the span's dip flag
            // is true. For example, in "A\n\nB" the match spans 1..3 and the span covers 2..3, so
            // the first newline still ends line "A" at normal size.
            spanText.setSpan(sizeSpan, m.start() + 1, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        contactUsText.text = spanText
    }


}
