// Stands in for the B4A runtime class Common (the keywords), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final Object Null = null;
    /**
     * Density is fixed at 1 in this stub, unlike B4A, where it holds the device's display scale,
     * so DipToCurrent returns dip values unchanged here.
     */
    public static float Density = 1;

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    /**
     * This stub ignores id and color and always logs under the tag B4A, unlike B4A, where LogColor
     * uses the color.
     */
    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", String.valueOf(text));
    }

    public static ExceptionWrapper LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), ba.getLastException());
    }

    /** The module's processBA runs the sub once that module is resumed. */
    public static void CallSubDelayed(BA ba, Object module, String sub) throws Exception {
        ((BA) ((Class<?>) module).getField("processBA").get(null)).callSubDelayed(sub);
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.current().startActivity((Intent) intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.waitFor(event, sub, senderFilter);
    }

    /**
     * This stub ignores format and returns the value as plain text, unlike B4A, where a format
     * such as 1.2 rounds numbers in smart strings.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    /** Shows a dialog with a button for each non-empty text; a click raises msgbox_result with the button's value. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        DialogInterface.OnClickListener click = (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which);
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.current()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        return Msgbox.show(builder, positive, cancel, negative, click, icon.getObjectOrNull());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName))) {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws IOException {
        Bitmap bitmap = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            width = (int) (bitmap.getWidth() * scale);
            height = (int) (bitmap.getHeight() * scale);
        }
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
