// Stand-in for the Facebook SDK's com.facebook.CallbackManager: hands an activity result with the
// login request code to the callback the login manager registered.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private int requestCode;
    private Callback callback;

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    /**
     * Keeps only the latest callback, where the SDK's manager keeps one for each request code.
     */
    public void registerCallback(int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null || requestCode != this.requestCode) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
