/*
 * Pushes each string it receives into a subject through onNext; as a doOnNext callback it
 * republishes received codes to the subject's subscribers.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import rx.functions.Action1;
import rx.subjects.Subject;

final class StringSubjectAction implements Action1<String> {
  private final Subject<String, ?> subject;

  private StringSubjectAction(Subject<String, ?> subject) {
    this.subject = subject;
  }

  static Action1<String> create(Subject<String, ?> subject) {
    return new StringSubjectAction(subject);
  }

  @Override
  public void call(String s) {
    subject.onNext(s);
  }
}
