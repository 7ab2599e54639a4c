// Stand-in for com.google.firebase.auth.FirebaseUser of Firebase Auth (not served): a user of the in-process
// accounts of the FirebaseAuth stand-in. An anonymous user has no e-mail; linking an e-mail credential keeps the uid.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and changes a user's e-mail, password and deleted flag under the FirebaseAuth.class lock,
 * and keeps FirebaseAuth's map of accounts by e-mail in step with them. Each Task comes back
 * already complete, and no call ever asks for a recent sign-in, unlike Firebase, which can fail
 * updateEmail, updatePassword and delete with a recent-login error.
 */
public class FirebaseUser {
    private final String uid;
    private String email;
    String password;
    private boolean deleted;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        synchronized (FirebaseAuth.class) {
            return email;
        }
    }

    public boolean isAnonymous() {
        synchronized (FirebaseAuth.class) {
            return email == null;
        }
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> result = new ArrayList<>();
        if (!isAnonymous()) {
            result.add(() -> "password"); // the id of the e-mail provider
        }
        return result;
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            if (email != null) {
                return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                        "User has already been linked to the given provider."));
            }
            FirebaseAuthException error = FirebaseAuth.checkNewAccount(credential.email, credential.password, null);
            if (error != null) {
                return Tasks.forException(error);
            }
            email = credential.email;
            password = credential.password;
            FirebaseAuth.accounts.put(FirebaseAuth.key(email), this);
            return Tasks.forResult(new AuthResult(this));
        }
    }

    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            if (deleted) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            if (email == null || credential.email == null
                    || !FirebaseAuth.key(email).equals(FirebaseAuth.key(credential.email))) {
                return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH",
                        "The supplied credentials do not correspond to the previously signed in user."));
            }
            if (!password.equals(credential.password)) {
                return Tasks.forException(FirebaseAuth.wrongPassword());
            }
            return Tasks.forResult(null);
        }
    }

    @NonNull
    public Task<Void> updateEmail(@NonNull String newEmail) {
        synchronized (FirebaseAuth.class) {
            if (!FirebaseAuth.isValidEmail(newEmail)) {
                return Tasks.forException(FirebaseAuth.invalidEmail());
            }
            FirebaseUser other = FirebaseAuth.accounts.get(FirebaseAuth.key(newEmail));
            if (other != null && other != this) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            if (email != null) {
                FirebaseAuth.accounts.remove(FirebaseAuth.key(email));
            }
            email = newEmail;
            if (password != null) {
                FirebaseAuth.accounts.put(FirebaseAuth.key(email), this);
            }
            return Tasks.forResult(null);
        }
    }

    @NonNull
    public Task<Void> updatePassword(@NonNull String newPassword) {
        synchronized (FirebaseAuth.class) {
            if (newPassword == null || newPassword.length() < 6) {
                return Tasks.forException(FirebaseAuth.weakPassword());
            }
            password = newPassword;
            return Tasks.forResult(null);
        }
    }

    @NonNull
    public Task<Void> reload() {
        // Only the deleted flag is checked and nothing is fetched, unlike Firebase, where reload
        // refreshes the user's profile from its servers.
        synchronized (FirebaseAuth.class) {
            if (deleted) {
                return Tasks.forException(FirebaseAuth.userNotFound());
            }
            return Tasks.forResult(null);
        }
    }

    @NonNull
    public Task<Void> delete() {
        synchronized (FirebaseAuth.class) {
            if (email != null) {
                FirebaseAuth.accounts.remove(FirebaseAuth.key(email));
            }
            deleted = true;
            FirebaseAuth.removeCurrentUser(this);
            return Tasks.forResult(null);
        }
    }
}
