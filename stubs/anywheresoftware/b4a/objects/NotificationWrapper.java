// Stands in for the B4A runtime class NotificationWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public void Notify(int id) {
        BA.applicationContext.getSystemService(NotificationManager.class).notify(id, getObject());
    }

    public void Cancel(int id) {
        BA.applicationContext.getSystemService(NotificationManager.class).cancel(id);
    }
}
