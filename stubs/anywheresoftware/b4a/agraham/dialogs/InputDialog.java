// Stands in for the B4A runtime class InputDialog, written from this project's calls.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    /** A dialog around a view. Show can't block here: it shows the dialog and returns. */
    public static class CustomDialog2 {
        private View view;

        public void AddView(View view, int width, int height) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            this.view = view;
        }

        public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            Msgbox.show(new AlertDialog.Builder(ba.current()).setTitle(title).setView(view), positive, cancel, negative,
                    null, icon);
        }
    }
}
