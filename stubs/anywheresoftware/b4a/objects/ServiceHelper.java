// Stands in for the B4A runtime class ServiceHelper, written from this project's calls: starts the starter service first.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean running;
        private static Runnable afterStart;

        /** True when the starter already runs; else starts it and runs afterStart once it is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart,
                boolean background) {
            if (running) {
                return true;
            }
            StarterHelper.afterStart = afterStart;
            activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
            return false;
        }

        /** Called by the starter service once it is created. */
        public static void starterCreated() {
            running = true;
            if (afterStart != null) {
                BA.handler.post(afterStart);
                afterStart = null;
            }
        }
    }
}
