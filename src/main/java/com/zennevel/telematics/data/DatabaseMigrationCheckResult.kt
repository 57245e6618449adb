package com.zennevel.telematics.data

/**
 * Outcome of opening the realms at start: a failure says whether the user has to register again.
 */
sealed class DatabaseMigrationCheckResult {
    class Success : DatabaseMigrationCheckResult()
    class Failure(private val requiresReRegistration: Boolean) : DatabaseMigrationCheckResult() {
        fun requiresReRegistration() = requiresReRegistration
    }
}
