/*
 * Converts a raw integer into the WidgetType constant at that ordinal, throwing
 * IllegalArgumentException for values past the last constant.
 */
@file:JvmName("WidgetTypeFactoryKt")

package com.zennevel.mydriveapp.profile

fun fromRawType(rawType: Int): WidgetType {
    if (rawType >= WidgetType.values().size)
        throw IllegalArgumentException("Unknown widget type for raw ID $rawType")

    return WidgetType.values()[rawType]
}
