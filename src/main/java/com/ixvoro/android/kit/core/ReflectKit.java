/*
 * Reflection helpers for reading generic type arguments, reducing types to raw classes, creating
 * instances, and finding fields and methods anywhere up the superclass chain. The lookups make
 * what they find accessible, so private members can be read and invoked. Failures are either
 * logged or turned into null returns rather than thrown, except in getActualType.
 */
package com.ixvoro.android.kit.core;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Reflect fast integrated functions
 *
 */
public class ReflectKit extends BestKit {
    ReflectKit() {
    }

    /**
     * Obtains the actual type argument at the given index of the generic super class.
     * <p/>
     * Throws if the super class is a plain class; returns null if it is not parameterized.
     */
    public Type getActualType(Class<?> clazz, int index) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            // The super class carries no type arguments to read.
            throw new IllegalArgumentException("Internal error: constructed without actual type information");
        }

        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            // An index outside the argument list throws ArrayIndexOutOfBoundsException.
            return parameterizedType.getActualTypeArguments()[index];
        }
        return null;
    }

    /**
     * Returns the raw form of {@code type}. For example, the raw form
     * of {@code List<String>[]} is {@code List[]}.
     */
    public Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;

            // get the raw type
            Type rawType = parameterizedType.getRawType();

            return (Class<?>) rawType;
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // A zero-length array of the raw component type is created only to obtain its array
            // class; for example, List<String>[] becomes List[].
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Type variables resolve to Object whatever their declared bounds are.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Uses the first upper bound: "? extends Number" gives Number, and a bare "?" gives
            // Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return null;
    }

    /**
     * Requires an accessible no-argument constructor; any failure is logged and null is returned.
     */
    public Object newInstance(Type type) {
        Object t = null;
        try {
            Class clazz = getRawType(type);
            if (clazz != null)
                t = clazz.newInstance();
        } catch (Throwable e) {
            log(e);
        }
        return t;
    }

    /**
     * Searches declared fields starting at the most derived class and moving up, so a field in a
     * subclass shadows one of the same name in a superclass; returns null if nothing matches.
     */
    public Field field(Object classOrObject, String name) {
        Field field = null;
        // Given a Class, the search starts at that class itself rather than at java.lang.Class.
        Class clazz = classOrObject instanceof Class ? (Class) classOrObject : classOrObject.getClass();
        while (field == null
                && clazz != null) {
            try {
                field = clazz.getDeclaredField(name);
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Throwable e) {
            }
            if (field == null) {
                clazz = clazz.getSuperclass();
            }
        }
        return field;
    }

    public void setField(Object object, String name, Object value) {
        if (object == null || isEmpty(name)) return;
        Field field = field(object, name);
        if (field != null) {
            try {
                // set fails, and logs, when the value type does not fit the field or when the
                // field is final and not writable.
                field.set(object, value);
            } catch (Throwable e) {
                log(e);
            }
        } else {
            log(name + " is not found in " + object.getClass().getName());
        }
    }

    public Object getField(Object object, String name) {
        if (object == null || isEmpty(name)) return null;
        Field field = field(object, name);
        if (field != null) {
            try {
                // If object is a Class, the lookup runs on that class and Field.get ignores the
                // argument for static fields, so static values can be read this way.
                return field.get(object);
            } catch (Throwable e) {
                log(e);
                return null;
            }
        } else {
            log(name + " is not found in " + object.getClass().getName());
            return null;
        }
    }

    public Method method(String className, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            // An unknown class name returns null instead of throwing.
            Class<?> clazz = Class.forName(className);
            method = method(clazz, methodName, parameterTypes);
        } catch (Throwable e) {
            return null;
        }
        return method;
    }

    /**
     * Parameter types must match the declaration exactly, and only superclasses are walked, not
     * interfaces; the first match found is made accessible and returned.
     */
    public Method method(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        while (method == null && clazz != null) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                }
            } catch (Throwable e) {
            }
            if (method == null) {
                clazz = clazz.getSuperclass();
            }
        }
        return method;
    }
}
