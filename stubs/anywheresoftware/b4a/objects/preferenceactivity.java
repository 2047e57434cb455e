// Stands in for the B4A runtime class preferenceactivity, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
    /** The app's default SharedPreferences. */
    public static class PreferenceManager {
        private static SharedPreferences preferences() {
            return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        }

        public boolean GetBoolean(String key) {
            return preferences().getBoolean(key, false);
        }

        public void SetBoolean(String key, boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }
    }
}
