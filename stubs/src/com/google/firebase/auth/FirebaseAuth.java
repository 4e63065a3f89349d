// Stand-in for com.google.firebase.auth (not served): a sign-in service whose accounts live in the app process.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One instance per process: the accounts (e-mail, password, display name, provider) and the
 * signed-in user stay for the life of the process. Every call answers with a completed Task, whose
 * listeners run on the main thread. The ID token of a user is "stub-token-" + uid, which is how the
 * backend stand-in tells the user.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final List<FirebaseUser> accounts = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (findByEmail(email) != null) {
            return failure("The email address is already in use by another account.");
        }
        FirebaseUser user = new FirebaseUser(newUid(), "password", email, null);
        user.password = password;
        accounts.add(user);
        return signIn(user, null);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = findByEmail(email);
        if (user == null) {
            return failure("There is no user record corresponding to this identifier.");
        }
        if (user.password == null || !user.password.equals(password)) {
            return failure("The password is invalid or the user does not have a password.");
        }
        return signIn(user, null);
    }

    /** The provider ids ("password", "google.com", ...) of the account that has this e-mail. */
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        FirebaseUser user = findByEmail(email);
        if (user != null) {
            methods.add(user.getProviderId());
        }
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    /** Signs in the provider's account named by the credential, creating it the first time. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        for (FirebaseUser user : accounts) {
            if (credential.provider.equals(user.getProviderId()) && credential.subject.equals(user.subject)) {
                return signIn(user, credential);
            }
        }
        if (credential.email != null && findByEmail(credential.email) != null) {
            return failure("An account already exists with the same email address but different sign-in credentials.");
        }
        FirebaseUser user = new FirebaseUser(newUid(), credential.provider, credential.email, credential.name);
        user.subject = credential.subject;
        accounts.add(user);
        return signIn(user, credential);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = findByEmail(email);
        if (user == null || user.password == null) {
            return failure("There is no user record corresponding to this identifier.");
        }
        // No mail leaves this machine: the reset is only logged.
        Log.i("FirebaseAuth", "Password reset e-mail sent to " + email);
        return Tasks.forResult(null);
    }

    /** No provider page is ever left open here, so there is never a pending result. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /**
     * The provider's own sign-in page (Apple's web page) can't be shown here: the flow ends as if
     * the user had closed it.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return failure("The " + provider.getProviderId() + " sign-in page was closed before signing in.");
    }

    private FirebaseUser findByEmail(String email) {
        for (FirebaseUser user : accounts) {
            if (user.getEmail() != null && user.getEmail().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private Task<AuthResult> signIn(FirebaseUser user, AuthCredential credential) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, credential));
    }

    private static <T> Task<T> failure(String message) {
        return Tasks.forException(new FirebaseException(message));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
