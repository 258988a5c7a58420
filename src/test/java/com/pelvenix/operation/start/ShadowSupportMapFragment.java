package com.pelvenix.operation.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's stand-in for the Google Maps engine that Play services would load into the app: the
 * fragment shows a plain surface and hands out a GoogleMap (the SDK's own class) whose engine
 * delegate keeps the markers and the camera.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment real;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapStandIn.Surface(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // the engine's camera updates: each update carries the position it moves to
        CameraUpdateFactory.zza(MapStandIn.engine(ICameraUpdateFactoryDelegate.class,
                (m, a) -> m.equals("newCameraPosition") ? ObjectWrapper.wrap(a[0]) : null));
        // the engine's marker icons: each icon is the value it was made from
        BitmapDescriptorFactory.zza(MapStandIn.engine(com.google.android.gms.internal.maps.zze.class,
                (m, a) -> ObjectWrapper.wrap(a.length > 0 ? a[0] : m)));
        IUiSettingsDelegate ui = MapStandIn.engine(IUiSettingsDelegate.class, (m, a) -> null);
        double[][] camera = new double[1][];
        // the app's camera listeners {move started, move, idle, change}, told of each move as the engine does
        Object[] listeners = new Object[4];
        MapStandIn.Surface surface = real.getView() instanceof MapStandIn.Surface ? (MapStandIn.Surface) real.getView() : null;
        IGoogleMapDelegate engine = MapStandIn.engine(IGoogleMapDelegate.class, (m, a) -> {
            switch (m) {
                case "getUiSettings":
                    return ui;
                case "addMarker":
                    LatLng at = ((MarkerOptions) a[0]).getPosition();
                    MapStandIn.markers.add(new double[]{at.latitude, at.longitude});
                    return marker((MarkerOptions) a[0], surface);
                case "setOnCameraMoveStartedListener":
                case "setOnCameraMoveListener":
                case "setOnCameraIdleListener":
                case "setOnCameraChangeListener":
                    listeners[m.equals("setOnCameraMoveStartedListener") ? 0 : m.equals("setOnCameraMoveListener") ? 1
                            : m.equals("setOnCameraIdleListener") ? 2 : 3] = a[0];
                    return null;
                case "getCameraPosition":
                    // where this map's camera points; before any move, the SDK's start (0, 0)
                    double[] c = camera[0] == null ? new double[]{0, 0, 2} : camera[0];
                    return new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0);
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    if (to instanceof CameraPosition) {
                        CameraPosition p = (CameraPosition) to;
                        MapStandIn.camera = new double[]{p.target.latitude, p.target.longitude, p.zoom};
                        camera[0] = MapStandIn.camera;
                    }
                    Object done = a[a.length - 1] instanceof com.google.android.gms.maps.internal.zzc ? a[a.length - 1] : null;
                    // after the call returns, the engine tells the listeners: started (by the app), moved, idle
                    new Handler(Looper.getMainLooper()).post(() -> cameraMoved(listeners, camera[0], done));
                    return null;
                default:
                    return null;
            }
        });
        // the map is ready once the engine has loaded, after the caller's turn
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(engine)));
    }

    /** The app's camera listeners hear of a move as the engine tells them. */
    private static void cameraMoved(Object[] l, double[] c, Object done) {
        try {
            if (l[0] != null) ((com.google.android.gms.maps.internal.zzt) l[0]).onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            if (l[1] != null) ((com.google.android.gms.maps.internal.zzr) l[1]).onCameraMove();
            if (l[3] != null && c != null) {
                ((com.google.android.gms.maps.internal.zzl) l[3]).onCameraChange(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0));
            }
            if (done != null) ((com.google.android.gms.maps.internal.zzc) done).onFinish();
            if (l[2] != null) ((com.google.android.gms.maps.internal.zzn) l[2]).onCameraIdle();
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The engine's marker: it keeps the title and position the app gives it; the surface shows it until removed. */
    private static zzt marker(MarkerOptions options, MapStandIn.Surface surface) {
        String[] title = {options.getTitle() == null ? "" : options.getTitle()};
        LatLng[] at = {options.getPosition()};
        Object[] shown = {title[0], at[0].latitude, at[0].longitude};
        if (surface != null) surface.shown.add(shown);
        return MapStandIn.engine(zzt.class, (m, a) -> {
            switch (m) {
                case "setTitle":
                    title[0] = (String) a[0];
                    shown[0] = title[0];
                    return null;
                case "getTitle":
                    return title[0];
                case "setPosition":
                    at[0] = (LatLng) a[0];
                    shown[1] = at[0].latitude;
                    shown[2] = at[0].longitude;
                    return null;
                case "getPosition":
                    return at[0];
                case "remove":
                    if (surface != null) surface.shown.remove(shown);
                    return null;
                default:
                    return null;
            }
        });
    }
}
