/*
 * Shows confirm dialogs from string resources, with or without a title. Both overloads go through
 * show, which adds OK and Cancel buttons, and only OK reaches the caller's IDialogConfirm.
 */
package app.livraria.catolica.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.livraria.catolica.R;

public class DialogUtil {

    public interface IDialogConfirm {
        void onClickOk();
    }

    public static void showAlertDialog(Context context, int message, IDialogConfirm iDialogConfirm) {
        show(new AlertDialog.Builder(context), message, iDialogConfirm);
    }

    public static void showAlertDialog(Context context, int title, int message, IDialogConfirm iDialogConfirm) {
        show(new AlertDialog.Builder(context).setTitle(title), message, iDialogConfirm);
    }

    /**
     * OK calls back; Cancel only closes the dialog.
     */
    private static void show(AlertDialog.Builder builder, int message, final IDialogConfirm iDialogConfirm) {
        // The button labels come from R.string.ok and R.string.cancel; AlertDialog closes itself
        // after either button is clicked, so neither handler has to dismiss it.
        builder.setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iDialogConfirm.onClickOk();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
