/*
 * Supplies a MyDriveNotificationReceiver built from the given context and record settings; the
 * open class allows subclasses to extend it.
 */
package com.zennevel.mydriveapp.notification.di

import android.content.Context
import com.zennevel.mydriveapp.drive.RecordSettings
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver

open class NotificationModule {

    fun provideNotificationReceiver(
            context: Context,
            recordSettings: RecordSettings
    ) = MyDriveNotificationReceiver(context, recordSettings)

}
