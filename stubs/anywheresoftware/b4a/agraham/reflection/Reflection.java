// Stands in for the B4A runtime class Reflection, written from this project's calls.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetField(String name) throws Exception {
        return Target.getClass().getField(name).get(Target);
    }

    public Object GetActivity(BA ba) {
        return ba.current();
    }
}
