/*
 * Common contract for widget view models, each exposing its WidgetType.
 */
package com.zennevel.mydriveapp.profile

interface WidgetViewModel {
    val type: WidgetType
}
