/*
 * Dagger module that builds trip map renderers (TripMapper) from two sets of resources: normal and
 * faded. The qualifier annotations declared at the end keep the two MapTripResources bindings and
 * the two MapMessageResources bindings apart, so each provider can ask for both sets by type. Each
 * resource provider creates a new object from the injected Context. The two TripMapper providers
 * differ in that one also takes message resources.
 */
package com.zennevel.mydriveapp.injection

import android.content.Context
import com.zennevel.mydriveapp.tripmap.FadedTripMapResourcesImpl
import com.zennevel.mydriveapp.tripmap.FadedTripMessageResources
import com.zennevel.mydriveapp.tripmap.MapMessageResources
import com.zennevel.mydriveapp.tripmap.MapTripResources
import com.zennevel.mydriveapp.tripmap.TripMapResourcesImpl
import com.zennevel.mydriveapp.tripmap.TripMapWithEventBasedMessagesProvider
import com.zennevel.mydriveapp.tripmap.TripMapWithMessagesProvider
import com.zennevel.mydriveapp.tripmap.TripMapper
import com.zennevel.mydriveapp.tripmap.TripMessageResources
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

@Module
open class MapModule {
    /**
     * Uses only map resources, normal then faded, with no message resources.
     */
    @Provides
    fun providesTripMapWithEventBasedMessages(
        tripMapResources: MapTripResources,
        @FadedTripMapResources fadedTripMapResources: MapTripResources
    ): TripMapper {
        return TripMapWithEventBasedMessagesProvider(
            tripMapResources,
            fadedTripMapResources
        )
    }

    /**
     * Argument order is normal map, normal message, faded map, faded message; the map pair and the
     * message pair each share a type, so swapping either pair still compiles but mixes normal and
     * faded output.
     */
    @Provides
    fun providesTripMapWithMessages(
        tripMapResources: MapTripResources,
        tripMapMessageResources: MapMessageResources,
        @FadedTripMapResources fadedTripMapResources: MapTripResources,
        @FadedTripMessageMapResources fadedTripMapMessageRes: MapMessageResources
    ): TripMapper {
        return TripMapWithMessagesProvider(
            tripMapResources,
            tripMapMessageResources,
            fadedTripMapResources,
            fadedTripMapMessageRes
        )
    }

    /**
     * Unqualified binding: any plain MapTripResources parameter receives this normal set.
     */
    @Provides
    fun providesTripMapResources(context: Context): MapTripResources {
        return TripMapResourcesImpl(context)
    }

    /**
     * The qualifier gives this same-typed binding a separate key; without it Dagger would see two
     * MapTripResources bindings.
     */
    @Provides
    @FadedTripMapResources
    fun providesFadedTripMapResources(context: Context): MapTripResources {
        return FadedTripMapResourcesImpl(context)
    }

    @Provides
    fun providesTripMapMessageResources(context: Context): MapMessageResources {
        return TripMessageResources(context)
    }

    /**
     * The faded message counterpart, kept apart from the normal message binding by its qualifier.
     */
    @Provides
    @FadedTripMessageMapResources
    fun providesFadedTripMapMessageResources(context: Context): MapMessageResources {
        return FadedTripMessageResources(context)
    }

    companion object
}

/** Marks the faded (out-of-profile) trip map resources. */
@Qualifier
annotation class FadedTripMapResources

/** Marks the faded (out-of-profile) message map resources. */
@Qualifier
annotation class FadedTripMessageMapResources
