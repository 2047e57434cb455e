// Stands in for the B4A runtime class InputDialog, written from this project's calls.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
            AlertDialog.Builder builder = new AlertDialog.Builder(ba.current()).setTitle(title).setView(view);
            if (positive.length() > 0) {
                builder.setPositiveButton(positive, null);
            }
            if (cancel.length() > 0) {
                builder.setNeutralButton(cancel, null);
            }
            if (negative.length() > 0) {
                builder.setNegativeButton(negative, null);
            }
            if (icon != null) {
                builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            }
            Msgbox.open = builder.show();
        }
    }
}
