package com.zennevel.mydriveapp.register.welcome

interface WelcomeView {
    fun setTitleText(title: String)
    fun setDetailText(detail: String)
    fun setButtonText(buttonText: String)
    fun setButtonClickListener(listener: (() -> Unit)?)
}
