/*
 * Three outcomes a login attempt can report: ok, cancel or error.
 */
package com.evvovel.auth.model.facebook;

public enum FacebookLoginStatus {
    ok,
    cancel,
    error
}
