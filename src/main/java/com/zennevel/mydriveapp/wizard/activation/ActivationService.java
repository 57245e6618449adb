/*
 * Forwards an activation request for a client, microbox and full phone number to
 * ConnectionApi.connect and returns its Completable unchanged.
 */
package com.zennevel.mydriveapp.wizard.activation;

import com.zennevel.connection.ConnectionApi;

import rx.Completable;

class ActivationService {
    private final ConnectionApi api;

    ActivationService(ConnectionApi api) {
        this.api = api;
    }

    Completable requestActivation(int clientId, String microboxId, String phoneNumber) {
        return api.connect(clientId, microboxId, phoneNumber);
    }
}
