package com.zennevel.telematics.data

/**
 * The contract ids whose policy has ended, kept until the app clears them.
 */
interface EndOfPolicyWorker {
    fun getEndPolicyIds(): List<String>?
    fun addEndPolicyId(contractId: String)
    fun clearEndPolicyId(contractId: String)
}
