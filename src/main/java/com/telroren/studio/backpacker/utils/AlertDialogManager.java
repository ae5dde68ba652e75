/*
 * Builds and shows a one-button alert dialog whose icon marks success or failure; the location
 * screen uses it to report a missing connection.
 */
package com.telroren.studio.backpacker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telroren.studio.backpacker.R;

public class AlertDialogManager {
    public AlertDialogManager() {
    }

	@SuppressWarnings("deprecation")
	public void showAlertDialog(Context context, String title, String message,
            Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // A status of true picks the success icon and false the fail icon; a null Boolean would
        // throw when unboxed here.
        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
        // OK only closes the dialog.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
