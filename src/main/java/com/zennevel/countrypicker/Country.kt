package com.zennevel.countrypicker

/**
 * A picker country: two-letter short name and dialling code without the plus sign.
 */
data class Country(val shortName: String, val code: String)
