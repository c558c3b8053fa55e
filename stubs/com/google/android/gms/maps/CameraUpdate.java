// Stand-in for Google Maps' CameraUpdate: a move of the camera to a point, at a zoom or keeping it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        float keptZoom = current == null ? 0 : current.zoom;
        return new CameraPosition(target, zoom == null ? keptZoom : zoom);
    }
}
