/*
 * Stand-in for the shrunk name of ksoap2's PropertyInfo (outside library): h = name, l = type,
 * static b = STRING_CLASS, c = INTEGER_CLASS.
 */
package f.b.a;

import org.ksoap2.serialization.PropertyInfo;

public class f_2 extends PropertyInfo {
    public static final Class<?> b = STRING_CLASS;
    public static final Class<?> c = INTEGER_CLASS;

    public String h;
    public Object l;

    @Override
    public String getName() {
        // A set h overrides name; PropertyInfo alone returns name.
        return h != null ? h : name;
    }

    @Override
    public Object getType() {
        return l != null ? l : type;
    }
}
