// Stands in for the B4A runtime class BA, written from this project's calls: a module's subs, events and context.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;
    private final BA processBA;
    private final HashMap<String, Method> subs = new HashMap<>();
    private final ArrayList<Object[]> waiting = new ArrayList<>();
    private final ArrayList<String> delayed = new ArrayList<>();
    private boolean paused;
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String notUsed2) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        activity = context instanceof Activity ? (Activity) context : null;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        // one application a process; where a host makes a new one, the newest BA follows it
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    private BA root() {
        return processBA == null ? this : processBA;
    }

    /** The activity of this process that is shown, else this BA's context. */
    public Context current() {
        BA shown = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return shown != null ? shown.context : context;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                subs.put(m.getName().substring(1), m);
            }
        }
    }

    public boolean subExists(String event) {
        return root().subs.containsKey(event.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            handler.post(this::runDelayed);
        }
    }

    /** Queues a sub that runs once this module is not paused. */
    public void callSubDelayed(String sub) {
        delayed.add(sub);
        handler.post(this::runDelayed);
    }

    private void runDelayed() {
        while (!paused && !delayed.isEmpty()) {
            raiseEvent(null, delayed.remove(0));
        }
    }

    public void waitFor(String event, ResumableSub sub, Object senderFilter) {
        root().waiting.add(new Object[]{event.toLowerCase(cul), sub, senderFilter});
    }

    /** Resumes the first ResumableSub that waits for the event from this sender, else calls the event's sub. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        BA ba = root();
        event = event.toLowerCase(cul);
        try {
            for (Object[] w : ba.waiting) {
                if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                    ba.waiting.remove(w);
                    ((ResumableSub) w[1]).resume(ba, params);
                    return null;
                }
            }
            Method sub = ba.subs.get(event);
            return sub == null ? null : sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (root().paused && !allowDuringPause) {
            return null;
        }
        if (throwErrorIfMissingSub && !subExists(event)) {
            throw new RuntimeException("Sub " + event + " was not found.");
        }
        return raiseEvent(sender, event, params);
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }
}
