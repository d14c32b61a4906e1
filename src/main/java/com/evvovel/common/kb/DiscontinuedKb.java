/*
 * Holds one app-wide Boolean stream that replays its latest value to new subscribers.
 */
package com.evvovel.common.kb;

import io.reactivex.subjects.BehaviorSubject;

public class DiscontinuedKb {
    public static final BehaviorSubject<Boolean> discontinuedSubject = BehaviorSubject.create();
}
