package app.livraria.catolica.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    // showLoading: callers pass false for background calls; no loading view is shown from here.
    protected static void get(String url, HashMap<String, String> params, boolean showLoading, ApiManager.CompleteListener completeListener) {
        StringBuilder builder = new StringBuilder(url);
        String separator = "?";
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A missing value (e.g. a social account without avatar) is sent empty.
            String value = param.getValue() == null ? "" : param.getValue();
            builder.append(separator).append(Uri.encode(param.getKey())).append("=").append(Uri.encode(value));
            separator = "&";
        }
        ApiManager.get(builder.toString(), completeListener);
    }
}
