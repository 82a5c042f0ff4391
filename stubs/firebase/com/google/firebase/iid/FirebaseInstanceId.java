// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: getToken returns the token a
// test set with setTestToken, or one generated on this device.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Test hook: the token getToken returns from now on. */
    public static void setTestToken(String token) {
        getInstance().token = token;
    }

    /**
     * Never null here, while the library's call can give null until a token has been fetched.
     */
    public String getToken() {
        return token;
    }
}
