// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn. Nothing talks
// to Google: a sign-in result fails as cancelled unless a test gave an account with setTestAccount.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    /** Status code of a cancelled sign-in (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    public static final int SIGN_IN_CANCELLED = 12501;
    private static GoogleSignInAccount testAccount;

    /** Test hook: the account the next sign-ins return; a null email makes them fail again. */
    public static void setTestAccount(String email, String displayName, String photoUrl) {
        testAccount = email == null ? null
                : new GoogleSignInAccount(email, displayName, photoUrl == null ? null : Uri.parse(photoUrl));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /**
     * The intent is not read, so even null works. The library takes the sign-in result from it.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(testAccount, null);
    }
}
