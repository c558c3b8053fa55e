/*
 * Shows a full-screen map with one marker. onCreate inflates the layout and asks the map fragment
 * for its map asynchronously. Once that map is ready, onMapReady keeps it, adds a titled marker at
 * fixed coordinates and moves the camera there.
 */
package com.o.jogo.viewholder;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.o.jogo.R;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, since it is only assigned from that callback.
     */
    private GoogleMap map;

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // Latitude comes first, then longitude.
        LatLng sydney = new LatLng(-34,151);
        this.map.addMarker(new MarkerOptions().position(sydney).title("Marker in Sydney"));
        this.map.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment lookup, or findFragmentById finds nothing and
        // the getMapAsync call fails.
        setContentView(R.layout.activity_maps);
        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);
    }

}
