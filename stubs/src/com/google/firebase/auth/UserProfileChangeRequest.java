// Stand-in for com.google.firebase.auth (not served): a change to a user's profile.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;
    final boolean displayNameSet;

    private UserProfileChangeRequest(String displayName, boolean displayNameSet) {
        this.displayName = displayName;
        this.displayNameSet = displayNameSet;
    }

    /**
     * Only the display name can be set here; the Firebase builder also has setPhotoUri.
     */
    public static class Builder {
        private String displayName;
        private boolean displayNameSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.displayNameSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, displayNameSet);
        }
    }
}
