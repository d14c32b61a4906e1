/*
 * App-wide stream of error messages; a subscriber gets only messages sent after it subscribes.
 */
package com.evvovel.common.kb;

import io.reactivex.subjects.PublishSubject;

public class ErrorKb {
    public static final PublishSubject<String> errorSubject = PublishSubject.create();
}
