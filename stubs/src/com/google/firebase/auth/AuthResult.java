// Stand-in for com.google.firebase.auth (not served): the outcome of a sign-in.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;
    private final AuthCredential credential;

    AuthResult(FirebaseUser user, AuthCredential credential) {
        this.user = user;
        this.credential = credential;
    }

    public FirebaseUser getUser() {
        return user;
    }

    /** The provider credential the sign-in used; null for e-mail and password. */
    public AuthCredential getCredential() {
        return credential;
    }
}
