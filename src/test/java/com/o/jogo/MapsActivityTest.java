/*
 * Opens MapsActivity and checks that its map fragment holds exactly one marker, Marker in Sydney
 * at latitude -34, longitude 151. The camera must be centred on that marker.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.o.jogo.viewholder.MapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapsActivityTest extends AppTest {
    @Test
    public void aMarkerInSydneyWithTheCameraOnIt() {
        MapsActivity maps = Robolectric.setupActivity(MapsActivity.class);
        // The array lets the anonymous callback hand the map out. It is filled only if onMapReady
        // runs during getMapAsync.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap ready) {
                map[0] = ready;
            }
        });
        assertEquals(1, map[0].getMarkers().size());
        Marker sydney = map[0].getMarkers().get(0);
        assertEquals("Marker in Sydney", sydney.getTitle());
        assertEquals(-34, sydney.getPosition().latitude, 0);
        assertEquals(151, sydney.getPosition().longitude, 0);
        // The camera target must equal the marker's position.
        assertEquals(sydney.getPosition(), map[0].getCameraPosition().target);
    }
}
