// Stands in for the B4A runtime class JavaObject, written from this project's calls: reflection on an object or class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** The activity of that process that is shown, else the BA's context. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.current());
        return this;
    }

    private Class<?> type() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        // First name-and-count match wins; B4A's JavaObject also weighs argument types.
        for (Method m : type().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == (args == null ? 0 : args.length)) {
                return m.invoke(getObject(), args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    public Object GetField(String name) throws Exception {
        return type().getField(name).get(getObject());
    }
}
