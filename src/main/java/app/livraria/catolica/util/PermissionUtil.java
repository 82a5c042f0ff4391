/*
 * Helpers for runtime permission checks and a reusable two-button confirmation dialog. isGranted
 * checks each permission on Android 6.0 (API 23) and later and, at the first one missing, shows an
 * optional toast and asks the system for the whole set; the user's answer arrives later through
 * the activity's permission result callback with the given request code. showConfirmationDialog
 * builds a dialog from a layout and forwards the chosen button to an IConfirmation.
 */
package app.livraria.catolica.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.livraria.catolica.R;
import app.livraria.catolica.listener.IConfirmation;

/**
 * Util for permission
 */
public class PermissionUtil {
    public static final int RC_PERMISSIONS = 1;

    /**
     * Either button dismisses the dialog before calling back; if cancelable is true and the dialog
     * is cancelled instead, for example with Back, neither onPositive nor onNegative runs.
     */
    public static void showConfirmationDialog(Context context, String label, String positiveTitle, String negativeTitle
            , boolean cancelable, final IConfirmation iConfirmation) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView lbl_msg = dialog.findViewById(R.id.lbl_msg);
        TextView lbl_negative = dialog.findViewById(R.id.lbl_negative);
        TextView lbl_positive = dialog.findViewById(R.id.lbl_positive);

        lbl_msg.setText(label);
        lbl_negative.setText(negativeTitle);
        lbl_positive.setText(positiveTitle);


        lbl_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                iConfirmation.onNegative();
            }
        });

        lbl_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                iConfirmation.onPositive();
            }
        });

        dialog.setCancelable(cancelable);

        if (!dialog.isShowing())
            dialog.show();
    }

    public static boolean isGranted(Activity activity, String[] permissions, int requestCode, String msg) {
        boolean granted = true;
        // Below API 23 permissions are granted at install time, so true is returned with no check;
        // an empty permissions array also returns true.
        if (isMarshmallow()) {
            for (int i = 0; i < permissions.length; i++) {
                granted = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    if (msg != null && msg.length() > 0)
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            if (!granted) {
                // The whole array is requested again, including permissions already granted; e.g.
                // for {CAMERA, READ_EXTERNAL_STORAGE} with only CAMERA granted, the loop breaks at
                // the second, both are requested, and false returns at once.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
        return granted;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
