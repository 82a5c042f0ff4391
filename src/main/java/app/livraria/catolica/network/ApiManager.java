/*
 * Runs one HTTP request per call on an AsyncTask and turns the reply into an ApiResponse. The
 * background step returns either that response or the exception it caught. onPostExecute, back on
 * the main thread, sends an exception or a reply whose status is "error" to onError, and any other
 * reply to onSuccess.
 */
package app.livraria.catolica.network;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApiManager {

    private static final String TAG = "ApiManager";

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }

    // GET, or a POST of the form in body when there is one, off the main thread; the listener is called on the main thread.
    public static void request(final String url, final String body, final CompleteListener completeListener) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // A null body means GET, the default method of HttpURLConnection; any non-null
                    // body, even an empty one, makes the request a form POST.
                    if (body != null) {
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        connection.setDoOutput(true);
                        connection.getOutputStream().write(body.getBytes("UTF-8"));
                    }
                    // getInputStream throws for an HTTP error status such as 404 or 500, so those
                    // replies reach onError as the exception's text, not as the server's message.
                    InputStream input = connection.getInputStream();
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                    input.close();
                    connection.disconnect();
                    // A body that is not a JSON object makes the ApiResponse constructor throw
                    // JSONException, which is caught below like a network failure.
                    return new ApiResponse(output.toString("UTF-8"));
                } catch (Exception e) {
                    Log.e(TAG, url + " : " + e);
                    // The exception itself is the result, so onPostExecute can tell it apart from
                    // an ApiResponse by its type.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result instanceof Exception) {
                    completeListener.onError(result.toString());
                } else if (((ApiResponse) result).isError()) {
                    completeListener.onError(((ApiResponse) result).getMessage());
                } else {
                    completeListener.onSuccess((ApiResponse) result);
                }
            }
        }.execute();
    }
}
