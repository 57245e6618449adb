/*
 * Requests a verification code through the SDK facade and republishes every received code on a
 * BehaviorSubject, which callers subscribe to apart from the request itself. Because it is a
 * BehaviorSubject, a subscriber that arrives after a code was received still gets the most recent
 * one.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

import rx.Completable;
import rx.Observable;
import rx.subjects.Subject;

class CodeVerificationRequester {
  private final TelematicsSdkFacade service;
  private final Subject<String, String> subject;

  CodeVerificationRequester(TelematicsSdkFacade service, Subject<String, String> subject) {
    this.service = service;
    this.subject = subject;
  }

  static CodeVerificationRequester create(TelematicsSdkFacade service) {
    Subject<String, String> subject = rx.subjects.BehaviorSubject.create();
    return new CodeVerificationRequester(service, subject);
  }

  Observable<String> getCodeStream() {
    return subject;
  }

  Completable requestCode(PhoneNumber phoneNumber) {
    // Each emitted code is pushed into the subject before the stream is reduced to a Completable,
    // so the caller of requestCode learns only success or failure and reads the code from
    // getCodeStream.
    return service.requestVerificationCode(phoneNumber)
        .doOnNext(StringSubjectAction.create(subject))
        .toCompletable();
  }
}
