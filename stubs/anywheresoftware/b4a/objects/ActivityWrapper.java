// Stands in for the B4A runtime class ActivityWrapper, written from this project's calls; it also loads layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
    }

    /**
     * Layouts here are plain text files read line by line, unlike B4A, whose .bal layouts are
     * binary files written by the Designer.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        load(ba, ba.vg, layout, ba.vg.getWidth(), ba.vg.getHeight());
    }

    /**
     * Reads assets/[layout].bal: a view a line, its class, its name and left/top/width/height in percent of the
     * parent, then a custom view's setting. Each view is put into the activity's field _[name].
     */
    static void load(BA ba, ViewGroup parent, String layout, int width, int height) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(layout.toLowerCase(BA.cul) + ".bal")))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.trim().split("\\s+");
                Object view = Class.forName(f[0]).getDeclaredConstructor().newInstance();
                ViewWrapper<?> base = view instanceof ViewWrapper ? (ViewWrapper<?>) view : new PanelWrapper();
                base.Initialize(ba, f[1]);
                parent.addView(base.getObject(), new BALayout.LayoutParams(percent(f[2], width),
                        percent(f[3], height), percent(f[4], width), percent(f[5], height)));
                if (view != base) {
                    view.getClass().getMethod("_initialize", BA.class, Object.class, String.class)
                            .invoke(view, ba, ba.activity, f[1]);
                    view.getClass().getMethod("_designercreateview", Object.class, String.class)
                            .invoke(view, base.getObject(), f.length > 6 ? f[6] : "");
                }
                ba.activity.getClass().getField("_" + f[1]).set(ba.activity, view);
            }
        }
    }

    private static int percent(String value, int size) {
        return (int) (Float.parseFloat(value) * size / 100);
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        B4AMenuItem item = new B4AMenuItem();
        item.title = title;
        item.eventName = eventName;
        ((B4AActivity) ba.activity).addMenuItem(item);
    }

    public IntentWrapper GetStartingIntent() {
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
    }

    public void reinitializeForShell(BA ba, String name) {
    }
}
