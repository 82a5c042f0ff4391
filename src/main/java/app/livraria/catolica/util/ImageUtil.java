/*
 * Hands image loading to AppUtil.setImage, so both classes follow the same placeholder rule.
 */
package app.livraria.catolica.util;

import android.widget.ImageView;

public class ImageUtil {

    /**
     * Loads the url; a null or empty url shows the placeholder.
     */
    public static void setImage(ImageView imageView, String url) {
        AppUtil.setImage(imageView, url);
    }
}
