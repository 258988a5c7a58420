package com.pelvenix.operation.start;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The host's stand-in for the native part of the two map SDKs (AMap and Google Maps draw with
 * native code this machine does not have). The SDKs' own Java classes run; only their drawing
 * engine is replaced by plain objects that keep what the app puts on the map: its markers and
 * where the camera points. Used by ShadowAMapView and ShadowSupportMapFragment.
 */
final class MapStandIn {
    /** Marker positions as {latitude, longitude}, in the order they were added, on either map. */
    static final List<double[]> markers = new ArrayList<>();
    /** The camera's last target {latitude, longitude, zoom}. */
    static double[] camera;

    private MapStandIn() {
    }

    /** The surface a map engine draws on; it keeps the markers shown on it, which the host's screen lists. */
    static final class Surface extends FrameLayout {
        final List<Object[]> shown = new ArrayList<>(); // {title, latitude, longitude}

        Surface(Context context) {
            super(context);
        }

        String describe() {
            StringBuilder sb = new StringBuilder("  map: " + shown.size() + " markers");
            for (Object[] m : shown) sb.append(String.format(java.util.Locale.ROOT, " | %s (%.4f, %.4f)", m[0], m[1], m[2]));
            return sb.append('\n').toString();
        }
    }

    static void reset() {
        markers.clear();
        camera = null;
    }

    /**
     * An object of the given engine interface: calls named in answer are answered by it, all others
     * do nothing and return an empty value of their type.
     */
    @SuppressWarnings("unchecked")
    static <T> T engine(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName() + " stand-in";
                default:
            }
            Object result = answer.apply(method.getName(), args == null ? new Object[0] : args);
            if (result != null) return result;
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        });
    }
}
