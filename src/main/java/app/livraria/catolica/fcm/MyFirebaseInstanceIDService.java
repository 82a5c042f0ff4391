/*
 * Receives Firebase instance-ID token refreshes and logs the new token. It saves the token locally
 * through DataStoreManager and, when a user is stored, registers it with the backend through
 * RequestManager.registerDevice.
 */
package app.livraria.catolica.fcm;

import android.util.Log;

import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";


    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();


        Log.e(TAG, "Refreshed token: " + refreshedToken);


        sendRegistrationToServer(refreshedToken);
    }


    private void sendRegistrationToServer(String token) {
        // Saving comes before the user check, so the token is kept even when nobody is logged in.
        DataStoreManager.saveTokenFCM(token);

        // registerDevice reads the stored user's id, so this check must stay in front of it.
        // Without a user, the token is only saved locally.
        if (DataStoreManager.getUser() != null) {
            RequestManager.registerDevice(token, new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    Log.e("sendTokenToServer", "completed");
                }

                @Override
                public void onError(String message) {
                    Log.e("sendTokenToServer", "error:" + message);
                }
            });
        }

    }
}
