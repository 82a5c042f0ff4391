/*
 * Static helpers for runtime permissions and a two-button confirmation dialog. isGranted checks
 * each requested permission on API 23 and above, shows an optional toast, and asks the system for
 * the whole set when one is missing; the outcome arrives later through the activity's permission
 * callback with the given request code. showConfirmationDialog inflates the dialog_confirmation
 * layout without a title, fills the message and button labels, and reports the chosen button to an
 * IConfirmation callback.
 */
package app.livraria.catolica.configs;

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

public class CheckPermission {

    public static final int RC_PERMISSIONS = 1;

    public static void showConfirmationDialog(final Context context, String msg, final String positive, final String negative, final boolean cancelable, final IConfirmation iConfirmation) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView lblMsg = dialog.findViewById(R.id.lbl_msg);
        TextView lblNegative = dialog.findViewById(R.id.lbl_negative);
        TextView lblPositive = dialog.findViewById(R.id.lbl_positive);

        lblMsg.setText(msg);
        lblNegative.setText(negative);
        lblPositive.setText(positive);

        lblNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons close the dialog before running the callback, so the callback runs
                // with this dialog already dismissed.
                dialog.dismiss();
                iConfirmation.onNegative();
            }
        });

        lblPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                iConfirmation.onPositive();

            }
        });
        dialog.setCancelable(cancelable);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public static boolean isGranted(Activity a, String[] permission, final int requestCode, String warning) {
        boolean granted = true;
        // Below API 23 permissions are granted at install time, so granted stays true and no
        // request is made.
        if (isMarshmallow()) {
            int i = 0;
            for (; i < permission.length; i++) {
                granted = ContextCompat.checkSelfPermission(a, permission[i])
                        == PackageManager.PERMISSION_GRANTED;

                if (!granted) {
                    if (warning != null && warning.length() > 0) {
                        Toast.makeText(a, warning, Toast.LENGTH_SHORT).show();
                    }

                    // Stops at the first missing permission, so the toast shows at most once; the
                    // request that follows still lists every permission passed in.
                    break;
                }
            }
            if (!granted)
                ActivityCompat.requestPermissions(a, permission, requestCode);
        }

        return granted;
    }

    public static boolean isMarshmallow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }
}
