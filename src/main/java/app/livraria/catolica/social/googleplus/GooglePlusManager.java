/*
 * Drives Google sign-in for one activity. The constructor builds a client that also asks for the
 * email, and login opens the sign-in screen under RC_SIGN_IN. The activity must pass the returned
 * intent to onActivityResult, which reads the account and answers the callback with a GUser, or
 * with onLoginGgError when the task fails with ApiException.
 */
package app.livraria.catolica.social.googleplus;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GooglePlusManager {

    private static final String TAG = "GooglePlusManager";
    // LoginActivity routes this request code back to onActivityResult
    public static final int RC_SIGN_IN = 9001;

    private FragmentActivity activity;
    private ICallbackGoogleLogin callback;
    private GoogleSignInClient googleSignInClient;

    public GooglePlusManager(FragmentActivity activity, ICallbackGoogleLogin callback) {
        this.activity = activity;
        this.callback = callback;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void login() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * requestCode is not checked here, so the caller must pass only results that came back for
     * RC_SIGN_IN.
     */
    public void onActivityResult(int requestCode, Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // getPhotoUrl is null for an account without a photo; the empty string then makes
            // AppUtil.setImage show the placeholder.
            String avatar = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
            callback.onLoginGgSuccess(new GUser(account.getEmail(), account.getDisplayName(), avatar));
        } catch (ApiException e) {
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            callback.onLoginGgError();
        }
    }

    public interface ICallbackGoogleLogin {
        void onLoginGgSuccess(GUser currentUser);

        void onLoginGgError();
    }
}
