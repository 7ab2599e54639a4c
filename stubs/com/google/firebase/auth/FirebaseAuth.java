// Stand-in for com.google.firebase.auth.FirebaseAuth of Firebase Auth (not served): accounts live in this process
// only. Anonymous sign-in gives a new uid; e-mail accounts are kept in a static map by e-mail; results come back
// through the Tasks of play-services-tasks, failures as FirebaseAuthException with the service's error codes.
// Nothing is sent: a password reset mail to a known account just succeeds.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Keeps the signed-in user only in a field of this one instance, so it is gone when the process
 * ends, unlike Firebase, which restores the last session when the app starts again. Each call does
 * its work under the FirebaseAuth.class lock and returns a Task that is already complete, where
 * Firebase completes it later, after a round trip to its servers.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    // E-mail accounts by lower-case e-mail. Guarded by FirebaseAuth.class.
    static final Map<String, FirebaseUser> accounts = new HashMap<>();

    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        synchronized (FirebaseAuth.class) {
            return currentUser;
        }
    }

    @NonNull
    public Task<AuthResult> signInAnonymously() {
        synchronized (FirebaseAuth.class) {
            // As the service does, an anonymous user already signed in is returned again.
            if (currentUser == null || !currentUser.isAnonymous()) {
                currentUser = new FirebaseUser(newUid(), null, null);
            }
            return Tasks.forResult(new AuthResult(currentUser));
        }
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        synchronized (FirebaseAuth.class) {
            if (!isValidEmail(email)) {
                return Tasks.forException(invalidEmail());
            }
            FirebaseUser user = accounts.get(key(email));
            if (user == null) {
                return Tasks.forException(userNotFound());
            }
            if (!user.password.equals(password)) {
                return Tasks.forException(wrongPassword());
            }
            currentUser = user;
            return Tasks.forResult(new AuthResult(user));
        }
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        synchronized (FirebaseAuth.class) {
            FirebaseAuthException error = checkNewAccount(email, password, null);
            if (error != null) {
                return Tasks.forException(error);
            }
            FirebaseUser user = new FirebaseUser(newUid(), email, password);
            accounts.put(key(email), user);
            currentUser = user;
            return Tasks.forResult(new AuthResult(user));
        }
    }

    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        synchronized (FirebaseAuth.class) {
            if (!isValidEmail(email)) {
                return Tasks.forException(invalidEmail());
            }
            if (!accounts.containsKey(key(email))) {
                return Tasks.forException(userNotFound());
            }
            return Tasks.forResult(null);
        }
    }

    public void signOut() {
        synchronized (FirebaseAuth.class) {
            currentUser = null;
        }
    }

    // Checks an e-mail and password for a new or linked account; owner is the user that may keep the e-mail.
    static FirebaseAuthException checkNewAccount(String email, String password, FirebaseUser owner) {
        if (!isValidEmail(email)) {
            return invalidEmail();
        }
        if (password == null || password.length() < 6) {
            return weakPassword();
        }
        FirebaseUser other = accounts.get(key(email));
        if (other != null && other != owner) {
            return new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account.");
        }
        return null;
    }

    static void removeCurrentUser(FirebaseUser user) {
        if (instance.currentUser == user) {
            instance.currentUser = null;
        }
    }

    static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    static FirebaseAuthException invalidEmail() {
        return new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    static FirebaseAuthException userNotFound() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    static FirebaseAuthException weakPassword() {
        return new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
