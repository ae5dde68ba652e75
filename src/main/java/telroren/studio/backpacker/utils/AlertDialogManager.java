package telroren.studio.backpacker.utils;

import android.content.Context;

public class AlertDialogManager {
    public AlertDialogManager() {
        throw new Error("Unresolved compilation problems: \n\tThe import telroren.studio.backpacker.R cannot be resolved\n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n");
    }

	/**
	 * status is a boxed Boolean, so null is a legal argument, and unboxing a null value throws
	 * NullPointerException.
	 */
	public void showAlertDialog(Context context, String title, String message,
            Boolean status) {
        throw new Error("Unresolved compilation problems: \n\tR cannot be resolved to a variable\n\tR cannot be resolved to a variable\n");
    }
}
