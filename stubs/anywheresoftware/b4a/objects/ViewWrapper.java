// Stands in for the B4A runtime class ViewWrapper, written from this project's calls: a view that raises <event>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        T view = create(ba.context);
        view.setId(++lastId);
        String event = eventName.toLowerCase(BA.cul) + "_click";
        // This stub wires only clicks, unlike B4A, whose views also raise long-click events.
        view.setOnClickListener(v -> ba.raiseEvent(v, event));
        setObject(view);
    }

    @SuppressWarnings("unchecked")
    protected T create(Context context) {
        return (T) new View(context);
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) {
            ((ViewGroup) getObject().getParent()).removeView(getObject());
        }
    }
}
