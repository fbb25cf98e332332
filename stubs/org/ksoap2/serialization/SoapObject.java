/*
 * Stand-in for ksoap2-android's SoapObject (outside library, not served here): an element with child
 * properties in order. A request holds the values added with addProperty; a parsed response holds
 * SoapObject children (elements with children) and SoapPrimitive children (text).
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    protected final String namespace;
    protected final String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property with its name and type taken from the given info (copied, so an info may be reused). */
    public SoapObject addProperty(PropertyInfo info, Object value) {
        // ksoap2 instead sets the value on the given info and stores that same object, so reusing
        // one info there changes the earlier entries.
        PropertyInfo p = new PropertyInfo();
        p.name = info.getName();
        p.type = info.getType();
        p.value = value;
        properties.add(p);
        return this;
    }

    public SoapObject addProperty(PropertyInfo info) {
        return addProperty(info, info.getValue());
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** ksoap2's form: {@code Name{a=1; b=anyType{}; }}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties) {
            sb.append(p.getName()).append('=').append(p.getValue()).append("; ");
        }
        return sb.append('}').toString();
    }
}
