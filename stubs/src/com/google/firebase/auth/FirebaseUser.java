// Stand-in for com.google.firebase.auth (not served): one account of the sign-in service.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String providerId;
    private final String email;
    private volatile String displayName;
    /** Set for e-mail accounts only. */
    String password;
    /** Who the provider says the user is, for provider accounts. */
    String subject;

    FirebaseUser(String uid, String providerId, String email, String displayName) {
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    /** The provider the account signs in with: "password", "google.com", "facebook.com", ... */
    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("stub-token-" + uid));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayNameSet) {
            displayName = request.displayName;
        }
        return Tasks.forResult(null);
    }
}
