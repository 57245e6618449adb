package com.zennevel.telematics.data

/**
 * Sessions kept on the User records; each change is told to the app through onMessage.
 */
class SessionHandler(
    private val database: Database,
    private val users: UserDataSource,
    private val onMessage: java.util.function.Consumer<String>
) : PreferenceStore {

    private fun currentUser() = users.getUsers().firstOrNull { it.isActive }

    override fun storeTelematicsId(telematicsId: String) {
        currentUser()?.let { users.values["${it.subscriptionId}:telematicsId"] = telematicsId }
    }

    override fun removeSession(subscriptionId: String) {
        users.deleteUser(subscriptionId)
        onMessage.accept("session_removed:$subscriptionId")
    }

    override fun replaceSession(subscriptionId: String, newSubscriptionId: String) {
        database.migrateData(subscriptionId, newSubscriptionId)
        onMessage.accept("session_replaced:$newSubscriptionId")
    }

    override fun onUnauthorized(subscriptionId: String) {
        users.getUser(subscriptionId)?.let { users.saveUser(it.withUnauthorized(true)) }
        onMessage.accept("unauthorized:$subscriptionId")
    }
}
