/*
 * Wraps a given item view in a ScoreSummaryViewHolder for widget lists.
 */
@file:JvmName("ScoreSummaryFactoryKt")

package com.zennevel.mydriveapp.profile

import android.view.View

fun createScoreSummary(itemView: View): WidgetViewHolder {
    return ScoreSummaryViewHolder(itemView)
}
