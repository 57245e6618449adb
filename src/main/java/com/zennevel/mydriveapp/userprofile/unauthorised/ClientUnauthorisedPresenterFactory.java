package com.zennevel.mydriveapp.userprofile.unauthorised;

import android.app.Application;

import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter and calls get() on every provider again.
 */
public final class ClientUnauthorisedPresenterFactory implements Factory<ClientUnauthorisedPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<EndOfPolicyService> profileCacheProvider;
    private final Provider<UnauthorisedViewFactory> labelsProvider;
    private final Provider<UnauthorisedRouter> headerStateProvider;

    public ClientUnauthorisedPresenterFactory(Provider<Application> applicationProvider,
                                      Provider<ProfileRepository> profileRepositoryProvider,
                                      Provider<EndOfPolicyService> profileCacheProvider,
                                      Provider<UnauthorisedViewFactory> labelsProvider,
                                      Provider<UnauthorisedRouter> headerStateProvider) {
        this.applicationProvider = applicationProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.profileCacheProvider = profileCacheProvider;
        this.labelsProvider = labelsProvider;
        this.headerStateProvider = headerStateProvider;
    }

    @Override
    public ClientUnauthorisedPresenter get() {
        // The argument order must match the ClientUnauthorisedPresenter constructor. Several
        // arguments share types only through Provider, so swapping two of them may still compile.
        return new ClientUnauthorisedPresenter(
                applicationProvider.get(),
                profileRepositoryProvider.get(),
                profileCacheProvider.get(),
                labelsProvider.get(),
                headerStateProvider.get()
        );
    }

    /**
     * Static entry point that simply wraps the constructor.
     */
    public static Factory<ClientUnauthorisedPresenter> create(Provider<Application> applicationProvider,
                                                              Provider<ProfileRepository> profileRepositoryProvider,
                                                              Provider<EndOfPolicyService> profileCacheProvider,
                                                              Provider<UnauthorisedViewFactory> labelsProvider,
                                                              Provider<UnauthorisedRouter> headerStateProvider) {
        return new ClientUnauthorisedPresenterFactory(applicationProvider, profileRepositoryProvider, profileCacheProvider, labelsProvider, headerStateProvider);
    }
}
