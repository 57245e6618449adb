package com.zennevel.mydriveapp.emergency

/**
 * A contact of the emergency screen: its name and the number it calls.
 */
class EmergencyContact(val name: String, val phoneNumber: String)
