/*
 * Stand-in for ksoap2-android's PropertyInfo (outside library, not served here): name, type and value of one request element.
 */
package org.ksoap2.serialization;

/**
 * Has no namespace field, unlike ksoap2's PropertyInfo.
 */
public class PropertyInfo {
    public static final Class<?> OBJECT_CLASS = Object.class;
    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;

    public String name;
    public Object type = OBJECT_CLASS;
    protected Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
