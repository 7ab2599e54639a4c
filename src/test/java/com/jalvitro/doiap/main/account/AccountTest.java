/*
 * Drives the account screens end to end through the Account helpers, against a local SyncServer
 * stub and FirebaseAuth as the app sees it. The class starts SyncServer once and, afterwards, puts
 * the do.sync.url property back to what it held before, while each test ends by waiting in
 * Account.quiet for the app's sync to go quiet. Most tests first sign up through the sign-up
 * screen, which itself waits for the anonymous session, and then open a settings screen by
 * fragment class, type into its fields top to bottom and click the button whose text matches a
 * string resource. Errors are checked by the error text appearing in the list, and dialogs by
 * their message text.
 */
package com.jalvitro.doiap.main.account;

import static com.jalvitro.doiap.main.account.Account.click;
import static com.jalvitro.doiap.main.account.Account.open;
import static com.jalvitro.doiap.main.account.Account.shows;
import static com.jalvitro.doiap.main.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.jalvitro.doiap.main.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.jalvitro.doiap.TestApp;
import com.jalvitro.doiap.main.ToDoActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.account.check.AccountCheckFragment;
import com.jalvitro.doiap.main.settings.account.delete.AccountDeleteFragment;
import com.jalvitro.doiap.main.settings.account.email.EmailEditFragment;
import com.jalvitro.doiap.main.settings.account.find.FindPasswordFragment;
import com.jalvitro.doiap.main.settings.account.info.AccountFragment;
import com.jalvitro.doiap.main.settings.account.password.PasswordEditFragment;
import com.jalvitro.doiap.main.settings.account.signin.SignInFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.account.signup.SignUpFragment;
import com.jalvitro.doiap.main.settings.home.SettingHomeFragment;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.stub.SyncServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The do.sync.url value seen before this class started its server.
     */
    private static String previousUrl;

    @BeforeClass
    public static void syncServer() {
        // Read before SyncServer.start so the value from before the server can be restored
        // afterwards.
        previousUrl = System.getProperty("do.sync.url");
        SyncServer.start();
    }

    // Later test classes talk to no sync server again.
    @org.junit.AfterClass
    public static void noSyncServer() {
        System.setProperty("do.sync.url", previousUrl);
    }

    // The app's sync runs on after a test (device check, further pulls); its late replies would reach the next test.
    @After
    public void settle() throws InterruptedException {
        // Returns once no pull has happened for more than a second and nothing is queued,
        // connecting or syncing; the pull count it returns is not needed here.
        Account.quiet();
    }

    @Test
    public void signUpLinksTheAnonymousUserAndTheCardShowsTheEmail() throws Exception {
        // The uid is read only after started, so it is the anonymous session's id.
        Account.started();
        String anonymous = Account.uid();
        String uid = Account.signUp("new@example.com", "secret1");
        // An equal uid means the e-mail account was linked onto the anonymous user rather than
        // created as a new one.
        assertEquals(anonymous, uid);
        assertTrue(Account.signedIn("new@example.com"));
        Activity home = open(SettingHomeFragment.class);
        assertNotNull(Account.find(home, "new@example.com"));
    }

    @Test
    public void signUpAnswersEmptyMismatchAndShortPassword() throws Exception {
        Account.started();
        Activity a = open(SignUpFragment.class);
        // With every field empty, the first error shown is the empty e-mail one.
        click(a, R.string.text_signin_join_member);
        assertTrue(shows(a, R.string.err_email_empty));
        // The fields are e-mail, password and confirmation; here the two passwords differ.
        type(a, "x@example.com", "abcdef", "abcdeg");
        click(a, R.string.text_signin_join_member);
        assertTrue(shows(a, R.string.err_password_not_match));
        // Matching passwords of three characters must be refused as too short.
        type(a, "x@example.com", "abc", "abc");
        click(a, R.string.text_signin_join_member);
        assertTrue(shows(a, R.string.err_password_length_short));
        // After three refused attempts the session is still anonymous.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
    }

    @Test
    public void signInAsksMergeOrDeleteAndAnswersWrongPasswordAndUnknownUser() throws Exception {
        String first = Account.signUp("back@example.com", "secret1");
        Task saved = Account.addTask("Call mom");
        // Waits until the server holds the task and nothing is left to sync, so the task exists
        // only remotely after the sign-out below.
        waitFor(() -> Account.server().tasks.containsKey(saved.getItemID()) && !Account.needsSync());
        FirebaseManager.sharedInstance().signedOut(null, true, null);
        // Signing out must end in a new uid, different from the first, with the app signed in
        // again.
        waitFor(() -> Account.uid() != null && !first.equals(Account.uid()) && FirebaseManager.sharedInstance().isSigned());
        // This local task makes every sign-in below ask first whether to merge or delete local
        // data.
        Account.addTask("Local only");

        Activity a = open(SignInFragment.class);
        // Each attempt is answered with delete; the wrong password and the unknown user must each
        // show their own error.
        signIn(a, "back@example.com", "wrong12");
        waitFor(() -> shows(a, R.string.err_signin_email_pw));
        signIn(a, "nobody@example.com", "secret1");
        waitFor(() -> shows(a, R.string.err_user_not_found));
        signIn(a, "back@example.com", "secret1");
        // The right password restores the first uid, and the task saved on the server comes back
        // locally.
        waitFor(() -> first.equals(Account.uid()) && Account.hasTask(saved.getItemID()));
    }

    // With local data the sign-in asks first whether to merge or delete it; the answer here is delete.
    private static void signIn(Activity a, String email, String password) throws InterruptedException {
        // The dialog showing before the click, so the wait below only ends on a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        type(a, email, password);
        click(a, R.string.text_signin);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Account.answer(R.string.text_delete);
    }

    @Test
    public void findPasswordTellsTheResetLinkIsSentAndAnswersEmptyEmail() throws Exception {
        Account.signUp("lost@example.com", "secret1");
        Activity a = open(FindPasswordFragment.class);
        // Confirming with no e-mail shows the empty e-mail error without sending anything.
        click(a, R.string.text_confirm);
        assertTrue(shows(a, R.string.err_email_empty));
        type(a, "lost@example.com");
        click(a, R.string.text_confirm);
        // The sent notice is looked for in the dialog's message view, not its title.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && a.getString(R.string.dialog_title_sent_reset_password).contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }

    @Test
    public void changeEmailChecksThePasswordFirst() throws Exception {
        Account.signUp("old@example.com", "secret1");
        Bundle extras = new Bundle();
        // targetPage tells the password check which screen to go on to, here the e-mail change.
        extras.putString("targetPage", AccountCheckFragment.TARGET_PAGE.CHANGE_EMAIL.name());
        Activity a = open(AccountCheckFragment.class, extras);
        type(a, "wrong12");
        click(a, R.string.text_confirm);
        waitFor(() -> shows(a, R.string.err_password_wrong));
        type(a, "secret1");
        click(a, R.string.text_confirm);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The next screen may open as a new SettingActivity or replace the fragment in the same
        // one; both cases are handled.
        Activity e = next != null ? Robolectric.buildActivity(SettingActivity.class, next).setup().get() : a;
        waitFor(() -> Account.find(e, e.getString(R.string.text_change_email)) != null && Account.find(e, e.getString(R.string.text_email_new)) != null);
        // The two fields are new e-mail and confirmation: the current address is refused as equal,
        // then differing entries as not matching, then a matching new address is accepted.
        type(e, "old@example.com", "old@example.com");
        click(e, R.string.text_change_email);
        assertTrue(shows(e, R.string.err_email_equal));
        type(e, "new1@example.com", "new2@example.com");
        click(e, R.string.text_change_email);
        assertTrue(shows(e, R.string.err_email_not_match));
        type(e, "new1@example.com", "new1@example.com");
        click(e, R.string.text_change_email);
        waitFor(() -> Account.signedIn("new1@example.com"));
    }

    @Test
    public void changePasswordAnswersWrongCurrentPassword() throws Exception {
        Account.signUp("pw@example.com", "secret1");
        Activity a = open(PasswordEditFragment.class);
        // Fields are current password, new and confirmation; a wrong current password must show
        // the wrong-password error.
        type(a, "wrong12", "secret2", "secret2");
        click(a, R.string.text_change_password);
        waitFor(() -> shows(a, R.string.err_password_wrong));
        type(a, "secret1", "secret2", "secret2");
        click(a, R.string.text_change_password);
        String changed = a.getString(R.string.dialog_msg_changed_password);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                && changed.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // Still signed in to the same account, which now takes the new password and no longer the old one.
        assertTrue(Account.signedIn("pw@example.com"));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(user.reauthenticate(EmailAuthProvider.getCredential("pw@example.com", "secret2")).isSuccessful());
        assertFalse(user.reauthenticate(EmailAuthProvider.getCredential("pw@example.com", "secret1")).isSuccessful());
    }

    @Test
    public void signOutThisDeviceWipesLocalDataAndStartsAnAnonymousSession() throws Exception {
        String uid = Account.signUp("out@example.com", "secret1");
        Task task = Account.addTask("Water plants");
        waitFor(() -> Account.server().tasks.containsKey(task.getItemID()) && !Account.needsSync());
        // Signing out from the account screen asks once more; the same button text answers the
        // dialog.
        Activity a = open(AccountFragment.class);
        click(a, R.string.text_signout);
        Account.answer(R.string.text_signout);
        // The sign-out ends with a new anonymous uid, and the task saved earlier is wiped locally.
        waitFor(() -> Account.uid() != null && !uid.equals(Account.uid()) && FirebaseManager.sharedInstance().isSigned());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        waitFor(() -> !Account.hasTask(task.getItemID()));
    }

    @Test
    public void devicesListShowsTheOtherDeviceWhichCanBeSignedOut() throws Exception {
        String uid = Account.signUp("two@example.com", "secret1");
        // Registers a second device named Tablet for the same uid on the stub server.
        Account.otherDevice(uid, "tablet-1");
        Activity a = open(AccountFragment.class);
        waitFor(() -> Account.find(a, "Tablet") != null);
        click(a, R.string.text_signout_device);
        Account.answer(R.string.text_signout_device);
        // The server must mark that device as signed out and the row must vanish, while this
        // device keeps its uid and e-mail.
        waitFor(() -> "N".equals(Account.server().devices.get("tablet-1").get("signin_yn")) && Account.find(a, "Tablet") == null);
        assertEquals(uid, Account.uid());
        assertTrue(Account.signedIn("two@example.com"));
    }

    @Test
    public void deleteAccountConfirmsAnswersWrongPasswordAndDeletesTheAccount() throws Exception {
        String uid = Account.signUp("gone@example.com", "secret1");
        Activity a = open(AccountFragment.class);
        click(a, R.string.text_account_delete);
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity d = next != null ? Robolectric.buildActivity(SettingActivity.class, next).setup().get() : a;
        waitFor(() -> Account.find(d, d.getString(R.string.text_account_delete)) != null);
        // Fields are e-mail and password; the delete button opens a confirmation that is answered
        // before the wrong password is reported.
        type(d, "gone@example.com", "wrong12");
        click(d, R.string.text_account_delete);
        Account.answer(R.string.text_account_delete);
        waitFor(() -> shows(d, R.string.err_password_wrong));
        type(d, "gone@example.com", "secret1");
        click(d, R.string.text_account_delete);
        Account.answer(R.string.text_account_delete);
        // Deletion is done once the server marks the user deleted and this device has a new uid; a
        // reset mail to the old address must then fail.
        waitFor(() -> SyncServer.start().user(uid).deleted && !uid.equals(Account.uid()));
        assertFalse(FirebaseAuth.getInstance().sendPasswordResetEmail("gone@example.com").isSuccessful());
    }

    // Each screen's request is answered on the main thread after the screen has been closed.
    @Test
    public void closingAScreenBeforeItsRequestIsAnsweredDoesNotCrash() throws Exception {
        Account.started();
        // A login backup file that the sign-up is expected to remove even when its screen has been
        // closed.
        File loginBackup = BaseApp.sharedInstance().getDatabasePath("do_login_backup.newsu1do");
        loginBackup.getParentFile().mkdirs();
        assertTrue(loginBackup.createNewFile());
        // tapOn leaves the request's reply unhandled and leave destroys the screen, so each reply
        // reaches a closed screen.
        leave(tapOn(SignUpFragment.class, null, R.string.text_signin_join_member, "leave@example.com", "secret1", "secret1"));
        // The sign-up still ends as it does on screen: the login backup is removed.
        waitFor(() -> !loginBackup.exists() && Account.signedIn("leave@example.com") && FirebaseManager.sharedInstance().isSigned());
        Account.addTask("Local only");

        leave(tapOn(FindPasswordFragment.class, null, R.string.text_confirm, "nobody@example.com"));

        ActivityController<SettingActivity> signIn = tapOn(SignInFragment.class, null, R.string.text_signin, "leave@example.com", "wrong12");
        // The sign-in with local data asks first; press handles only the delete answer, so the
        // sign-in's own reply still arrives after the screen closes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Account.press(R.string.text_delete);
        leave(signIn);

        leave(tapOn(SignUpFragment.class, null, R.string.text_signin_join_member, "other@example.com", "secret1", "secret1"));

        ActivityController<SettingActivity> delete = tapOn(AccountDeleteFragment.class, null, R.string.text_account_delete, "leave@example.com", "wrong12");
        // The delete button asks for confirmation before sending, so the confirmation is pressed
        // before leaving.
        Account.press(R.string.text_account_delete);
        leave(delete);

        leave(tapOn(PasswordEditFragment.class, null, R.string.text_change_password, "wrong12", "secret2", "secret2"));

        Bundle extras = new Bundle();
        extras.putString("targetPage", AccountCheckFragment.TARGET_PAGE.CHANGE_EMAIL.name());
        leave(tapOn(AccountCheckFragment.class, extras, R.string.text_confirm, "wrong12"));

        // The change itself is kept.
        leave(tapOn(EmailEditFragment.class, null, R.string.text_change_email, "moved@example.com", "moved@example.com"));
        // The stored e-mail is read back through AES256Chiper and must be the new one.
        assertEquals("moved@example.com", AES256Chiper.AES_Decode(PreferencesManager.sharedInstance().getString("FIR_USER_EMAIL")));
    }

    /** Opens the screen, types the values and taps the button, leaving the reply unhandled. */
    private static ActivityController<SettingActivity> tapOn(Class<?> fragment, Bundle extras, int button, String... values) {
        // The controller is already set up and idled, so the fields exist before typing.
        ActivityController<SettingActivity> c = Account.controller(fragment, extras);
        type(c.get(), values);
        // tap, not click, so what the click posts to the main thread is still pending when the
        // screen is left.
        Account.tap(c.get(), c.get().getString(button));
        return c;
    }

    private static void leave(ActivityController<SettingActivity> c) {
        // Runs the lifecycle down to destroy, then idles so pending replies are handled against
        // the destroyed screen.
        c.pause().stop().destroy();
        Account.idle();
    }

    @Test
    public void signedOutByAnotherDeviceWipesLocalDataAndStartsAnAnonymousSession() throws Exception {
        String uid = Account.signUp("remote@example.com", "secret1");
        Task task = Account.addTask("Fix bike");
        waitFor(() -> Account.server().tasks.containsKey(task.getItemID()) && !Account.needsSync());
        Account.otherDevice(uid, "tablet-2");
        // tablet-2 signs this device out by its UUID; the app must notice, wipe local data and
        // start an anonymous session.
        Account.signOutFrom(uid, "tablet-2", BaseApp.sharedInstance().getRepository().getUUID());
        waitFor(() -> Account.uid() != null && !uid.equals(Account.uid()) && FirebaseManager.sharedInstance().isSigned());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        waitFor(() -> !Account.hasTask(task.getItemID()));
    }

    // The app's device check at its next start finds the sign-out; the main screen tells so in its own window.
    @Test
    public void signedOutByAnotherDeviceWhileClosedIsToldAtTheNextStart() throws Exception {
        String uid = Account.signUp("away@example.com", "secret1");
        Account.otherDevice(uid, "tablet-3");
        // Sync is stopped before the remote sign-out, so the app learns of it only from the device
        // check at the next start.
        TestApp.stopSync();
        Account.signOutFrom(uid, "tablet-3", BaseApp.sharedInstance().getRepository().getUUID());
        ToDoActivity main = Robolectric.buildActivity(ToDoActivity.class).setup().get();
        FirebaseManager.sharedInstance();
        String notice = main.getString(R.string.dialog_msg_signout_device_from_other);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && notice.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // The dialog's context may be wrapped; unwrapping down to the Activity shows which window
        // owns the dialog, which must be the main screen.
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertEquals(main, owner);
    }

}
