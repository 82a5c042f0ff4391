// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. Nothing talks to Facebook: the
// login "screen" is a plain activity request, and its result ends cancelled unless a test gave an
// account with setTestAccount.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    private static LoginManager instance;
    private static Map<String, String> testAccount;
    private Collection<String> permissions;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test hook: the account the next sign-ins return; null makes them end cancelled again. */
    public static void setTestAccount(String id, String name, String email) {
        if (id == null) {
            testAccount = null;
            return;
        }
        testAccount = new HashMap<>();
        testAccount.put("id", id);
        testAccount.put("name", name);
        testAccount.put("email", email);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // onError is never called here, unlike the SDK, which reports failed logins there.
                // Any result code other than RESULT_OK counts as a cancel.
                if (resultCode == Activity.RESULT_OK && testAccount != null) {
                    callback.onSuccess(new LoginResult(new AccessToken(testAccount, permissions)));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // These permissions are kept on the shared instance, so every later result gets the
        // permissions of the last login call.
        this.permissions = permissions;
        activity.startActivityForResult(new Intent("com.facebook.stub.LOGIN"), REQUEST_CODE);
    }
}
