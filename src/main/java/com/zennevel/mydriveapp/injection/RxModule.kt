/*
 * Dagger module that provides RxJava 1 types (rx.*) and RxJava 2 types (io.reactivex.*) side by
 * side. It gives composite containers for grouping subscriptions or disposables, and IO and
 * main-thread schedulers.
 */
package com.zennevel.mydriveapp.injection

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

@Module
open class RxModule {
    /**
     * Unscoped, so each injection site gets its own empty container.
     */
    @Provides
    open fun provideCompositeSubscription(): CompositeSubscription {
        return CompositeSubscription()
    }

    @Provides
    open fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideSubscribeScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    fun provideObserverScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * RxJava 2 counterpart of the IO scheduler; this module has no RxJava 2 main-thread provider.
     */
    @Provides
    fun provideSubscribeScheduler2(): io.reactivex.Scheduler {
        return io.reactivex.schedulers.Schedulers.io()
    }

    companion object
}
