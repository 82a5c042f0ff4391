/*
 * Wraps one JSON object reply from the API. A "status" equal to "error" marks a failure and
 * "message" carries its text, while "data" holds the payload, which Gson maps onto a model class
 * either as one object or as an array of them.
 */
package app.livraria.catolica.network;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse {

    private JSONObject root;

    public ApiResponse(String json) throws JSONException {
        root = new JSONObject(json);
    }

    public JSONObject getRoot() {
        return root;
    }

    public boolean isError() {
        // optString gives an empty string when "status" is missing, so a reply with no status
        // counts as a success.
        return "error".equals(root.optString("status"));
    }

    public String getMessage() {
        return root.optString("message");
    }

    public String getValueFromRoot(String key) {
        return root.optString(key);
    }

    public <T> T getDataObject(Class<T> cls) {
        return new Gson().fromJson(root.opt("data").toString(), cls);
    }

    public <T> List<T> getDataList(Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        JSONArray array = root.optJSONArray("data");
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            list.add(gson.fromJson(array.opt(i).toString(), cls));
        }
        return list;
    }
}
