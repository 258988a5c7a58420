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

/**
 * The host's stand-in for the Google Maps engine that Play services would load into the app: the
 * fragment shows a plain surface and hands out a GoogleMap (the SDK's own class) whose engine
 * delegate keeps the markers and the camera.
 */
@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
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
        IGoogleMapDelegate engine = MapStandIn.engine(IGoogleMapDelegate.class, (m, a) -> {
            switch (m) {
                case "getUiSettings":
                    return ui;
                case "addMarker":
                    LatLng at = ((MarkerOptions) a[0]).getPosition();
                    MapStandIn.markers.add(new double[]{at.latitude, at.longitude});
                    return marker((MarkerOptions) a[0]);
                case "getCameraPosition":
                    // where this map's camera points; before any move, the SDK's start (0, 0)
                    double[] c = camera[0] == null ? new double[]{0, 0, 2} : camera[0];
                    return new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0);
                case "moveCamera":
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    if (to instanceof CameraPosition) {
                        CameraPosition p = (CameraPosition) to;
                        MapStandIn.camera = new double[]{p.target.latitude, p.target.longitude, p.zoom};
                        camera[0] = MapStandIn.camera;
                    }
                    return null;
                default:
                    return null;
            }
        });
        // the map is ready once the engine has loaded, after the caller's turn
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(engine)));
    }

    /** The engine's marker: it keeps the title and position the app gives it. */
    private static zzt marker(MarkerOptions options) {
        String[] title = {options.getTitle() == null ? "" : options.getTitle()};
        LatLng[] at = {options.getPosition()};
        return MapStandIn.engine(zzt.class, (m, a) -> {
            switch (m) {
                case "setTitle":
                    title[0] = (String) a[0];
                    return null;
                case "getTitle":
                    return title[0];
                case "setPosition":
                    at[0] = (LatLng) a[0];
                    return null;
                case "getPosition":
                    return at[0];
                default:
                    return null;
            }
        });
    }
}
