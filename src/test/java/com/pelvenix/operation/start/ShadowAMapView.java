package com.pelvenix.operation.start;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;

import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMapFragmentDelegate;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's stand-in for AMap's native map engine: MapView's own code runs (life cycle, getMap,
 * AMap, UiSettings), its engine delegate is a plain object that keeps the markers the app adds and
 * tells the app's camera listeners of each camera move.
 */
@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowAMapView extends ShadowViewGroup {
    @RealObject
    private MapView real;
    private IMapFragmentDelegate delegate;

    @Implementation
    protected IMapFragmentDelegate getMapFragmentDelegate() {
        if (delegate == null) {
            UiSettings ui = new UiSettings(MapStandIn.engine(IUiSettings.class, (m, a) -> null));
            LocationSource[] source = new LocationSource[1];
            List<AMap.OnCameraChangeListener> cameraListeners = new ArrayList<>();
            CameraPosition[] camera = new CameraPosition[1];
            IAMap map = MapStandIn.engine(IAMap.class, (m, a) -> {
                if (m.equals("getAMapUiSettings")) return ui;
                // as the SDK does: the location layer switched on activates the app's location source
                if (m.equals("setLocationSource")) source[0] = (LocationSource) a[0];
                if (m.equals("setMyLocationEnabled") && Boolean.TRUE.equals(a[0]) && source[0] != null) {
                    source[0].activate(MapStandIn.engine(LocationSource.OnLocationChangedListener.class, (n, b) -> null));
                }
                // as the engine does: each camera move is told to the change listeners, then its end
                if (m.equals("setOnCameraChangeListener") || m.equals("addOnCameraChangeListener")) cameraListeners.add((AMap.OnCameraChangeListener) a[0]);
                if (m.startsWith("moveCamera") || m.startsWith("animateCamera")) {
                    CameraPosition to = ((CameraUpdate) a[0]).getCameraUpdateFactoryDelegate().cameraPosition;
                    if (to != null) {
                        camera[0] = to;
                        MapStandIn.camera = new double[]{to.target.latitude, to.target.longitude, to.zoom};
                        new Handler(Looper.getMainLooper()).post(() -> {
                            for (AMap.OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
                                l.onCameraChange(to);
                                l.onCameraChangeFinish(to);
                            }
                        });
                    }
                }
                if (m.equals("getCameraPosition")) return camera[0];
                if (m.equals("addMarker")) {
                    MarkerOptions o = (MarkerOptions) a[0];
                    MapStandIn.markers.add(new double[]{o.getPosition().latitude, o.getPosition().longitude});
                }
                return null;
            });
            // the surface the engine would draw on
            FrameLayout surface = new FrameLayout(real.getContext());
            delegate = MapStandIn.engine(IMapFragmentDelegate.class, (m, a) ->
                    m.equals("getMap") ? map : m.equals("onCreateView") ? surface : null);
        }
        return delegate;
    }
}
