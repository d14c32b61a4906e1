/*
 * Immutable record of one Facebook login attempt: a status plus, when available, the SDK
 * LoginResult and the FacebookException.
 */
package com.evvovel.auth.model.facebook;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginResult {
    private final FacebookLoginStatus status;
    private final LoginResult loginResult;
    private final FacebookException facebookException;

    /**
     * All three values are stored as given, nulls included.
     */
    public FacebookLoginResult(FacebookLoginStatus status, LoginResult loginResult, FacebookException facebookException) {
        this.status = status;
        this.loginResult = loginResult;
        this.facebookException = facebookException;
    }

    /**
     * The shorter constructors pass null for the fields they omit, so the getters may return null.
     */
    public FacebookLoginResult(FacebookLoginStatus status, LoginResult loginResult) {
        this(status, loginResult, null);
    }

    public FacebookLoginResult(FacebookLoginStatus status) {
        this(status, null, null);
    }

    public FacebookLoginStatus getStatus() {
        return status;
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public FacebookException getFacebookException() {
        return facebookException;
    }
}
