// Stand-in for Firebase Realtime Database's DataSnapshot (the SDK is not served here): an immutable
// copy of a location's value, read back into objects the way the SDK maps them.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) FirebaseDatabase.MAPPER.convert(value, valueType);
    }

    /** Reads the type that the indicator's subclass names. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> t) {
        ParameterizedType type = (ParameterizedType) t.getClass().getGenericSuperclass();
        return (T) FirebaseDatabase.MAPPER.convert(value, type.getActualTypeArguments()[0]);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
