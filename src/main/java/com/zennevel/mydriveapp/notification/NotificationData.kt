package com.zennevel.mydriveapp.notification

/**
 * One score-freeze notification: its id, texts, the action Home handles on its tap, and its icon.
 */
data class NotificationData(val id: Int, val title: String, val message: String, val action: String, val iconRes: Int)
