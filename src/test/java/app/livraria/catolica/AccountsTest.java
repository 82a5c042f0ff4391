/*
 * Robolectric tests of the account screens, driven through their real views. Each test builds an
 * activity, types into its fields and clicks, then waits for the snackbar, toast, dialog or finish
 * that the app produces in reply. Test accounts for Facebook and Google stand in for the sign-in
 * screens, and DataStoreManager is checked for the stored user. The helpers waitUntil, idle and
 * signUpAndSignIn come from AppTestBase.
 */
package app.livraria.catolica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.User;
import app.livraria.catolica.user.ForgotPasswordActivity;
import app.livraria.catolica.user.LoginActivity;
import app.livraria.catolica.user.SignUpActivity;
import app.livraria.catolica.user.UpdateProfileActivity;
import app.livraria.catolica.view.activity.MainActivity;

/** Accounts: email, Facebook and Google sign-in, sign up, forgot password, profile. */
public class AccountsTest extends AppTestBase {

    /**
     * Clears both test accounts after every test so an account set in one test can't make another
     * test's social sign-in succeed.
     */
    @After
    public void clearSignInAccounts() {
        LoginManager.setTestAccount(null, null, null);
        GoogleSignIn.setTestAccount(null, null, null);
    }

    static String snackbar(Activity activity) {
        // A snackbar queued behind another is held only weakly and may be collected, so each one is
        // read once it shows and then let run out before the next is made.
        View decor = activity.getWindow().getDecorView();
        waitUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String text = ((TextView) decor.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        // Two seconds of looper time let the shown snackbar time out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) == null);
        return text;
    }

    /**
     * Reads a string resource through the test application, for comparison with the text on
     * screen.
     */
    static String str(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the main screen on the screen of a menu_main item, as its toolbar menu does. */
    static MainActivity openMain(int menuItemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup menu is never shown; it is inflated only to get real MenuItem objects for
        // menu_main.
        PopupMenu menu = new PopupMenu(main, main.findViewById(android.R.id.content));
        menu.inflate(R.menu.menu_main);
        main.onOptionsItemSelected(menu.getMenu().findItem(menuItemId));
        // Lets the fragment change made by the menu item run before the caller looks for its
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static LoginActivity signIn(String email, String password) {
        // A fresh LoginActivity for every attempt, so no field or message is left over from an
        // earlier one.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_user_name, email);
        type(activity, R.id.edt_password, password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    /** Clicks a social sign-in view and answers the sign-in screen it asked for. */
    private static void socialSignIn(LoginActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // The sign-in screen is not really launched; its request is taken from the shadow and
        // answered with RESULT_OK and an empty intent, and the result then depends on the test
        // account set.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void emailSignInRefusesBadEmailAndShortPassword() {
        assertEquals(str(R.string.msg_email_required), snackbar(signIn("reader-at-example", "secret12")));
        // The email is valid this time, so this snackbar comes from the five-character password.
        assertEquals(str(R.string.msg_password_not_valid), snackbar(signIn("reader@example.com", "12345")));
    }

    @Test
    public void emailSignInShowsTheServersRefusalThenOpensMain() {
        signUpAndSignIn("login.reader@example.com", "secret12");
        // Removes the stored user so the later checks start signed out.
        DataStoreManager.removeUser();

        signIn("login.reader@example.com", "wrong-password");
        waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in stores no user.
        assertNull(DataStoreManager.getUser());

        LoginActivity activity = signIn("login.reader@example.com", "secret12");
        waitUntil(activity::isFinishing);
        assertEquals("login.reader@example.com", DataStoreManager.getUser().getEmail());
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void facebookSignInIsCancelledWithoutAccountAndSignsInWithOne() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        socialSignIn(activity, R.id.tv_login_fb);
        // With no test account set, the same OK result is treated as a failed Facebook sign-in.
        assertEquals("login facebook fail!", ShadowToast.getTextOfLatestToast());

        LoginManager.setTestAccount("fb-100", "Facebook Reader", "fb.reader@example.com");
        socialSignIn(activity, R.id.tv_login_fb);
        waitUntil(activity::isFinishing);
        assertEquals("fb.reader@example.com", DataStoreManager.getUser().getEmail());
        assertEquals("Facebook Reader", DataStoreManager.getUser().getName());
    }

    @Test
    public void googleSignInFailsWithoutAccountAndAsksToContinueWhenSignedInElsewhere() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        socialSignIn(first, R.id.tv_login_gg);
        // With no Google test account the app reports signed_out.
        assertEquals(first.getString(R.string.signed_out), ShadowToast.getTextOfLatestToast());

        GoogleSignIn.setTestAccount("gg.reader@example.com", "Google Reader", null);
        socialSignIn(first, R.id.tv_login_gg);
        waitUntil(first::isFinishing);
        DataStoreManager.removeUser();

        // The account's session is still open, so the server answers 202 and the app asks first.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        socialSignIn(second, R.id.tv_login_gg);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // button1 is the dialog's positive button; confirming continues the sign-in.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitUntil(second::isFinishing);
        assertEquals("Google Reader", DataStoreManager.getUser().getName());
    }

    private static SignUpActivity signUp(String name, String email, String password, String confirm) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.edt_name, name);
        type(activity, R.id.edt_email, email);
        type(activity, R.id.edt_password, password);
        type(activity, R.id.edt_password_confirm, confirm);
        activity.findViewById(R.id.tv_signup).performClick();
        return activity;
    }

    @Test
    public void signUpChecksFieldsRefusesATakenEmailAndReturnsToLogin() {
        SignUpActivity noName = signUp("", "new.reader@example.com", "secret12", "secret12");
        // Each failing form gets its own activity, and snackbar lets each message run out before
        // the next one is made.
        assertEquals(noName.getString(R.string.msg_name_required), snackbar(noName));
        SignUpActivity mismatch = signUp("New Reader", "new.reader@example.com", "secret12", "secret13");
        assertEquals(mismatch.getString(R.string.msg_password_not_match), snackbar(mismatch));

        SignUpActivity ok = signUp("New Reader", "new.reader@example.com", "secret12", "secret12");
        waitUntil(ok::isFinishing);
        // A successful sign up finishes and opens the sign-in screen.
        assertEquals(LoginActivity.class.getName(), started(ok));

        SignUpActivity taken = signUp("Other Reader", "new.reader@example.com", "secret34", "secret34");
        // The snackbar read sits inside waitUntil, so the wait goes on until the server's refusal
        // is the text shown.
        waitUntil(() -> "Email already exists".equals(snackbar(taken)));
    }

    @Test
    public void forgotPasswordRefusesBadEmailAndConfirmsAKnownOne() {
        // Signing up first gives the reset a known address.
        signUpAndSignIn("forgot.reader@example.com", "secret12");
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(activity, R.id.edt_email, "forgot.reader");
        activity.findViewById(R.id.tv_reset).performClick();
        // An address without @ is refused on the device before any request.
        assertEquals(activity.getString(R.string.msg_email_required), snackbar(activity));

        type(activity, R.id.edt_email, "nobody@example.com");
        activity.findViewById(R.id.tv_reset).performClick();
        waitUntil(() -> "Email does not exist".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.edt_email, "forgot.reader@example.com");
        activity.findViewById(R.id.tv_reset).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsTheUserEditsTheNameAndSignsOut() {
        signUpAndSignIn("profile.reader@example.com", "secret12");
        MainActivity main = openMain(R.id.action_profile);
        // Checks the profile screen against the user stored by signUpAndSignIn.
        assertEquals("Reader", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("profile.reader@example.com", ((TextView) main.findViewById(R.id.tv_mail)).getText().toString());

        main.findViewById(R.id.btn_edit).performClick();
        assertEquals(UpdateProfileActivity.class.getName(), started(main));
        // Built directly because started only checks which activity was asked for and launches
        // nothing.
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        assertEquals("profile.reader@example.com", ((TextView) update.findViewById(R.id.tv_mail)).getText().toString());
        type(update, R.id.edt_user_name, "");
        update.findViewById(R.id.btn_update).performClick();
        assertEquals(update.getString(R.string.name_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        type(update, R.id.edt_user_name, "Renamed Reader");
        // An account the server no longer has: the update is refused and the screen says why.
        User signedIn = DataStoreManager.getUser();
        // Stores a user with id "0" so the server answers "User not found"; the real user is kept
        // to be restored after.
        DataStoreManager.saveUser(new Gson().fromJson("{\"id\":\"0\"}", User.class));
        update.findViewById(R.id.btn_update).performClick();
        waitUntil(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        // A refused update leaves the screen open.
        assertFalse(update.isFinishing());
        DataStoreManager.saveUser(signedIn);
        update.findViewById(R.id.btn_update).performClick();
        waitUntil(update::isFinishing);
        assertEquals("Renamed Reader", DataStoreManager.getUser().getName());

        main.findViewById(R.id.btn_sign_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the sign-out dialog with its positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        assertNull(DataStoreManager.getUser());
        assertEquals(LoginActivity.class.getName(), started(main));
        // Signing out clears the user, opens the sign-in screen and finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
