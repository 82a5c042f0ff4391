/*
 * Static helpers shared by screens: short toasts, starting activities, hiding the keyboard, sizing
 * a view to the screen width, and loading images with Picasso, where a null or empty URL falls
 * back to the placeholder drawable.
 */
package app.livraria.catolica.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.livraria.catolica.R;

import com.squareup.picasso.Picasso;

public class AppUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityClearTop(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
        // activities above it are finished and it comes back on top instead of a second copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so the keyboard closes whichever field
        // has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Makes the view as wide as the screen, with height in the ratio h/w.
     */
    public static void setRateFollowWithDevice(View view, int w, int h) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // Worked example: on a screen 1080 pixels wide, w 16 and h 9 give 1080*9/16 = 607 after
        // integer division; multiplying before dividing keeps that precision.
        params.height = width * h / w;
        view.setLayoutParams(params);
    }

    /**
     * Loads the url; a null or empty url shows the placeholder.
     */
    public static void setImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.placeholder).into(imageView);
        }
    }

    /**
     * 0 clears the image.
     */
    public static void setImage(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void setImageBook(ImageView imageView, String url) {
        setImage(imageView, url);
    }
}
