/*
 * Holds static helpers shared across screens; addCountReadBook sends a read count and does not
 * wait for its outcome.
 */
package app.livraria.catolica.configs;

import android.content.Context;

import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;

public class GlobalFunction {

    /**
     * Tells the server that the book was read once; the answer is not used.
     */
    public static void addCountReadBook(Context context, String bookId) {
        RequestManager.countReadBook(context, "read", bookId, new ApiManager.CompleteListener() {
            // Both callbacks are empty, so a failed count is neither shown nor retried.
            @Override
            public void onSuccess(ApiResponse response) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
