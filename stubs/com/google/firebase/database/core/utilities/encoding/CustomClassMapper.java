// Stand-in for the Firebase SDKs' object mapper (Realtime Database and Firestore are not served
// here): turns objects into plain values (maps, lists, String, Long, Double, Boolean) by their
// public getters and fields, and back by setters or fields through a no-argument constructor.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class CustomClassMapper {
    private final Class<? extends Annotation> exclude;

    /** @param exclude the annotation that keeps a property out of the mapping, or null */
    public CustomClassMapper(Class<? extends Annotation> exclude) {
        this.exclude = exclude;
    }

    /** Plain value of o; a map, list or plain value is copied deeply. */
    public Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Double || o instanceof Long) return o;
        if (o instanceof Float) return ((Float) o).doubleValue();
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Character) return o.toString();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new DatabaseException("Maps with non-string keys are not supported");
                map.put((String) e.getKey(), serialize(e.getValue()));
            }
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) list.add(serialize(item));
            return list;
        }
        if (o.getClass().isArray()) throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Method m : o.getClass().getMethods()) {
                String name = getterName(m);
                if (name != null && !excluded(o.getClass(), name, m)) map.put(name, serialize(m.invoke(o)));
            }
            for (Field f : o.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !excluded(o.getClass(), f.getName(), null)) {
                    map.put(f.getName(), serialize(f.get(o)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize object: " + e);
        }
        return map;
    }

    /** Converts a plain value to the given type (a class or a parameterized collection/map type). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) throw fail(value, raw);
                Map map = raw.isInterface() ? new HashMap() : (Map) newInstance(raw);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(e.getKey(), convert(e.getValue(), args[1]));
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).values() : value instanceof Collection ? (Collection<?>) value : null;
                if (items == null) throw fail(value, raw);
                Collection list = raw.isInterface() ? new ArrayList() : (Collection) newInstance(raw);
                for (Object item : items) list.add(convert(item, args[0]));
                return list;
            }
            return convert(value, raw);
        }
        if (!(type instanceof Class)) return value;
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return serialize(value);
        if (c == String.class) {
            if (value instanceof String) return value;
            throw fail(value, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) return value;
            throw fail(value, c);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            if (!(value instanceof Number)) throw fail(value, c);
            Number n = (Number) value;
            if (c == Long.class || c == long.class) return n.longValue();
            // A long outside the 32-bit range wraps here, so 4294967297 gives 1. The Realtime
            // Database SDK throws a DatabaseException for a value out of the 32-bit integer range.
            if (c == Integer.class || c == int.class) return n.intValue();
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
            if (c == Short.class || c == short.class) return n.shortValue();
            if (c == Byte.class || c == byte.class) return n.byteValue();
            return value;
        }
        if (c.isEnum()) {
            if (!(value instanceof String)) throw fail(value, c);
            return Enum.valueOf((Class) c, (String) value);
        }
        if (Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) {
            return convert(value, new TypeOf(c, Object.class));
        }
        if (!(value instanceof Map)) throw fail(value, c);
        Object bean = newInstance(c);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) set(bean, (String) e.getKey(), e.getValue());
        return bean;
    }

    private void set(Object bean, String name, Object value) {
        String setter = "set" + name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
        try {
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(setter) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                        m.setAccessible(true);
                        m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                        return;
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(bean, convert(value, f.getGenericType()));
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not set property " + name + " on " + bean.getClass().getName() + ": " + e);
        }
        // like the SDK, a value without a setter or field is left out
    }

    /** The property a public getter reads, or null when m is not a getter. */
    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0 || m.isBridge() || m.isSynthetic()
                || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        String rest;
        if (n.startsWith("get") && n.length() > 3) rest = n.substring(3);
        else if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) rest = n.substring(2);
        else return null;
        return rest.substring(0, 1).toLowerCase(Locale.US) + rest.substring(1);
    }

    /** Whether the getter or the field behind the property (named as the property or the getter) bears the exclude annotation. */
    private boolean excluded(Class<?> c, String name, Method getter) {
        if (exclude == null) return false;
        if (getter != null && getter.isAnnotationPresent(exclude)) return true;
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getName().equals(name) || getter != null && f.getName().equals(getter.getName())) && f.isAnnotationPresent(exclude)) return true;
            }
        }
        return false;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        }
    }

    private static DatabaseException fail(Object value, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
    }

    /** A raw Map or Collection read with Object elements. */
    private static final class TypeOf implements ParameterizedType {
        private final Class<?> raw;
        private final Type element;

        TypeOf(Class<?> raw, Type element) {
            this.raw = raw;
            this.element = element;
        }

        @Override public Type[] getActualTypeArguments() { return new Type[]{element, element}; }
        @Override public Type getRawType() { return raw; }
        @Override public Type getOwnerType() { return null; }
    }
}
