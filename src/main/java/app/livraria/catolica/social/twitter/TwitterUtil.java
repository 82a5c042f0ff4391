/*
 * Opens a tweet-compose web intent through ACTION_VIEW, with the text and the link each
 * percent-encoded into the query string.
 */
package app.livraria.catolica.social.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TwitterUtil {

    public static void share(Context context, String url, String text) {
        String tweetUrl = "https://twitter.com/intent/tweet?text=" + Uri.encode(text) + "&url=" + Uri.encode(url);
        Uri uri = Uri.parse(tweetUrl);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
