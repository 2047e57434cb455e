// Stands in for the B4A runtime class KeyCodes, written from this project's calls.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
