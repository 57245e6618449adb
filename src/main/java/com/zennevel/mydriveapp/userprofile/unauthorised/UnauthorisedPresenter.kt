package com.zennevel.mydriveapp.userprofile.unauthorised

/**
 * Terminates the app when the client is unauthorised.
 */
interface UnauthorisedPresenter {
    /**
     * Either resets the app or shows end of policy dialogs.
     */
    fun terminateAppIfClientUnauthorised()
}
