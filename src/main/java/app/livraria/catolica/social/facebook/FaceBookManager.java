/*
 * A static wrapper over the Facebook login SDK. initSdk must run before login and
 * onActivityResult, because both use the shared CallbackManager it creates, and the hosting
 * activity must forward its results here. A successful login then makes a Graph "me" request and
 * hands the email, the name and an avatar URL to the caller as an FbUser. A cancel and an error
 * both end in onLoginFbError.
 */
package app.livraria.catolica.social.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

public class FaceBookManager {

    private static CallbackManager callbackManager;

    public static void initSdk(Context context) {
        callbackManager = CallbackManager.Factory.create();
    }

    public static void login(Activity activity, final ICallbackLoginFacebook callback) {
        // The callback is registered before logInWithReadPermissions starts the flow, so it is in
        // place when the result comes back.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // optString turns fields missing from the reply, such as an email the
                        // account did not share, into empty strings.
                        callback.onLoginFbSuccess(new FbUser(object.optString("email"), object.optString("name"), FUtils.getAvatarUrl(object.optString("id"))));
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", IFacebookConfig.KEY_VALUES_PROFILE);
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                callback.onLoginFbError();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onLoginFbError();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, IFacebookConfig.LOGIN_PERMISSIONS);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface ICallbackLoginFacebook {
        void onLoginFbSuccess(FbUser fbUser);

        void onLoginFbError();
    }
}
