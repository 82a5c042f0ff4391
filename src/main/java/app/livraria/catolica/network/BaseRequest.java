/*
 * Builds URL-encoded forms from a map of parameters and hands them to ApiManager, as the query
 * string for get and as the body for post. Both use form, which joins the pairs with "&" and
 * encodes each key and value.
 */
package app.livraria.catolica.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    // showLoading: callers pass false for background calls; no loading view is shown from here.
    protected static void get(String url, HashMap<String, String> params, boolean showLoading, ApiManager.CompleteListener completeListener) {
        String form = form(params);
        // An empty map gives an empty form, so the URL gets no trailing "?".
        ApiManager.request(form.isEmpty() ? url : url + "?" + form, null, completeListener);
    }

    // The params go in a POST body, so that a password stays out of the URL and the logs that keep URLs.
    protected static void post(String url, HashMap<String, String> params, boolean showLoading, ApiManager.CompleteListener completeListener) {
        ApiManager.request(url, form(params), completeListener);
    }

    private static String form(HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A missing value (e.g. a social account without avatar) is sent empty.
            String value = param.getValue() == null ? "" : param.getValue();
            // Worked example: {q: "a b"} gives "q=a%20b", and each later pair is preceded by "&";
            // the order follows the HashMap's iteration, not the order of insertion.
            builder.append(builder.length() == 0 ? "" : "&").append(Uri.encode(param.getKey())).append("=").append(Uri.encode(value));
        }
        return builder.toString();
    }
}
