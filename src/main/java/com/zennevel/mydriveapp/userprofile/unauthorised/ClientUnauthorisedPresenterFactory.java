/*
 * Dagger factory that builds a ClientUnauthorisedPresenter from five providers: the application,
 * the profile repository, the end-of-policy service, the view factory and the router. Each get
 * call asks every provider for its value and constructs a fresh presenter, so any scoping comes
 * from the providers, not from this class.
 */
package com.zennevel.mydriveapp.userprofile.unauthorised;

import android.app.Application;

import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientUnauthorisedPresenterFactory implements Factory<ClientUnauthorisedPresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<ProfileRepository> profileRepositoryProvider;
    private final Provider<EndOfPolicyService> endOfPolicyServiceProvider;
    private final Provider<UnauthorisedViewFactory> viewFactoryProvider;
    private final Provider<UnauthorisedRouter> routerProvider;

    /**
     * The providers are stored, not resolved, so no dependency is created until get is called.
     */
    public ClientUnauthorisedPresenterFactory(Provider<Application> applicationProvider,
                                      Provider<ProfileRepository> profileRepositoryProvider,
                                      Provider<EndOfPolicyService> endOfPolicyServiceProvider,
                                      Provider<UnauthorisedViewFactory> viewFactoryProvider,
                                      Provider<UnauthorisedRouter> routerProvider) {
        this.applicationProvider = applicationProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.endOfPolicyServiceProvider = endOfPolicyServiceProvider;
        this.viewFactoryProvider = viewFactoryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public ClientUnauthorisedPresenter get() {
        // Each call creates a new presenter; the providers are asked in the order of the
        // constructor's parameters.
        return new ClientUnauthorisedPresenter(
                applicationProvider.get(),
                profileRepositoryProvider.get(),
                endOfPolicyServiceProvider.get(),
                viewFactoryProvider.get(),
                routerProvider.get()
        );
    }

    /**
     * A static entry point equivalent to the constructor; it returns the Factory interface type,
     * so callers depend only on that.
     */
    public static Factory<ClientUnauthorisedPresenter> create(Provider<Application> applicationProvider,
                                                              Provider<ProfileRepository> profileRepositoryProvider,
                                                              Provider<EndOfPolicyService> endOfPolicyServiceProvider,
                                                              Provider<UnauthorisedViewFactory> viewFactoryProvider,
                                                              Provider<UnauthorisedRouter> routerProvider) {
        return new ClientUnauthorisedPresenterFactory(applicationProvider, profileRepositoryProvider, endOfPolicyServiceProvider, viewFactoryProvider, routerProvider);
    }
}
