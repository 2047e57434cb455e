// Stands in for the B4A runtime class Msgbox, written from this project's calls: the open msgbox or dialog.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog open;

    public static void dismiss(boolean closeAll) {
        if (open != null) {
            isDismissing = true;
            open.dismiss();
            open = null;
        }
    }
}
