// Stands in for the B4A runtime class Msgbox, written from this project's calls: the open msgbox or dialog.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog open;

    /** Adds a button for each non-empty text and the icon, if any, then shows the dialog as the open one. */
    public static AlertDialog show(AlertDialog.Builder builder, String positive, String cancel, String negative,
            DialogInterface.OnClickListener click, Bitmap icon) {
        if (positive.length() > 0) {
            builder.setPositiveButton(positive, click);
        }
        if (cancel.length() > 0) {
            builder.setNeutralButton(cancel, click);
        }
        if (negative.length() > 0) {
            builder.setNegativeButton(negative, click);
        }
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(builder.getContext().getResources(), icon));
        }
        open = builder.show();
        return (AlertDialog) open;
    }

    public static void dismiss(boolean closeAll) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
            open = null;
        }
    }
}
