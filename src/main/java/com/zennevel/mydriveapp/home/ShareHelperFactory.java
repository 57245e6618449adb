/*
 * Builds ShareHelper for dependency injection. The instance method builds one from the provided
 * context on every call, and the static overload of the same name builds one from a context
 * already in hand.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareHelperFactory implements Factory<ShareHelper> {
    private Provider<Context> context;

    public ShareHelperFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public ShareHelper get() {
        return provideShareHelper();
    }

    public ShareHelper provideShareHelper() {
        return new ShareHelper(context.get());
    }

    public static ShareHelper provideShareHelper(Context context) {
        return new ShareHelper(context);
    }
}
