// Stand-in for FolioReader's com.folioreader.model.locators.ReadLocator: a reading position that
// round-trips through toJson() and createFrom(json).
package com.folioreader.model.locators;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadLocator {
    private static final String LOG_TAG = ReadLocator.class.getSimpleName();

    private final String bookId;
    private final String href;
    private final long created;

    public ReadLocator(String bookId, String href, long created) {
        this.bookId = bookId;
        this.href = href;
        this.created = created;
    }

    public static ReadLocator createFrom(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return new ReadLocator(json.getString("bookId"), json.getString("href"), json.getLong("created"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "createFrom", e);
            return null;
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("bookId", bookId).put("href", href).put("created", created).toString();
        } catch (JSONException e) {
            Log.e(LOG_TAG, "toJson", e);
            return null;
        }
    }
}
