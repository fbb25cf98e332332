/*
 * Stand-in for the shrunk name of ksoap2's SoapObject (outside library): the same class under the
 * names the minified callers use. a(info, value) = addProperty, a() = getPropertyCount, a(index) = getProperty.
 */
package f.b.a;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class g extends SoapObject {
    public g(String namespace, String name) {
        super(namespace, name);
    }

    public g a(PropertyInfo info, Object value) {
        addProperty(info, value);
        return this;
    }

    public int a() {
        return getPropertyCount();
    }

    public Object a(int index) {
        return getProperty(index);
    }
}
