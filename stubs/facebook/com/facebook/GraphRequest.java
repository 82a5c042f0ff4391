// Stand-in for the Facebook SDK's com.facebook.GraphRequest: a "me" request answers with the
// requested fields of the token's account; the email only when the login asked for "email".
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The callback runs before this returns, on the caller's thread, while the SDK answers later
     * from a background request.
     */
    public void executeAsync() {
        Map<String, String> me = new HashMap<>();
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            boolean allowed = !field.equals("email") || accessToken.getPermissions().contains("email");
            if (allowed && accessToken.getAccount().containsKey(field)) {
                me.put(field, accessToken.getAccount().get(field));
            }
        }
        callback.onCompleted(new JSONObject(me), new GraphResponse());
    }
}
