package com.zennevel.telematics.profile;

import com.zennevel.sdk.ProfileRank;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.RankResponse;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;

import java.util.List;

import rx.Observable;

public class RankProfileSource extends BaseRepoProvider<List<ProfileRank>> {

    private ProfileCache profileCache;
    private DeviceStatus accessChecker;
    private SessionErrorHandler errorReporter;
    private UserStore settings;

    public RankProfileSource(DeviceStatus accessChecker,
                             PreferenceStore sessionStore,
                             ProfileCache profileCache,
                             UserStore settings) {
        this.accessChecker = accessChecker;
        this.profileCache = profileCache;
        this.settings = settings;
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
    }

    @Override
    public Observable<List<ProfileRank>> fromDisk(String driverId) {
        return Observable.defer(() -> readCached(driverId));
    }

    /**
     * A null entry takes the Observable.empty() branch; an empty list is passed on as is.
     */
    private Observable readCached(String driverId) {
        List<ProfileRank> rankings = profileCache.getRanks(driverId);
        return rankings == null ? Observable.empty() : Observable.just(rankings);
    }

    @Override
    public Observable<List<ProfileRank>> fromNetwork(String driverId) {
        // A restricted device makes no request and gets the same result as a missing cache entry.
        if (accessChecker.isRestricted(settings)) {
            return Observable.empty();
        }
        return ApiClient.getProfileService().fetchRanks(settings.getAuthorizationHeader(driverId))
                .doOnError(throwable -> logError(driverId, throwable))
                .flatMap(this::convertRanks)
                .flatMap(ranking -> saveAndReturn(driverId, ranking));
    }

    private void logError(String driverId, Throwable throwable) {
        errorReporter.onError(driverId, throwable);
    }

    private Observable saveAndReturn(String driverId, List<ProfileRank> ranking) {
        return storeRanks(driverId, ranking);
    }

    /**
     * A null response, a null list or an empty list take the Observable.empty() branch and nothing is
     * cached. Otherwise the list is updated in place.
     */
    Observable<List<ProfileRank>> convertRanks(RankResponse serverResponse) {
        if (serverResponse == null || serverResponse.getRankings() == null || serverResponse.getRankings().isEmpty()) {
            return Observable.empty();
        }
        List<ProfileRank> rankings = serverResponse.getRankings();
        for (int i=0; i < rankings.size(); i++) {
            ProfileRank profileRank = rankings.get(i);
            // All ranks in one response take the response date, and its epoch milliseconds become
            // a shared row key.
            profileRank.setDate(serverResponse.getDate());
            profileRank.setRowKey(serverResponse.getDate().getTime());
            rankings.set(i, profileRank);
        }
        return Observable.just(rankings);
    }

    Observable<List<ProfileRank>> storeRanks(String driverId, List<ProfileRank> ranking) {
        profileCache.saveRanks(driverId, ranking);
        return Observable.just(ranking);
    }

}
