/*
 * Tests the Jogadores screen. It is a two-page pager: a grid of players from
 * Jogadores/key/{nome,foto}, and a map with a marker for each entry of Mapa/key/{lat,lang}. The
 * screen also requests ads and goes home on back. With fine-location permission and a signed-in
 * account, the last known GPS location is saved under Mapa/accountId. The grid and map keep
 * listening to the database while the screen runs. A restart swaps in new listeners, and destroy
 * removes them. Helpers write database nodes directly and capture the map synchronously.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class JogadoresTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Jogadores jogadores;

    /**
     * setupActivity drives create, start and resume. idle then runs work the screen posted, such
     * as database callbacks.
     */
    private Jogadores open() {
        jogadores = Robolectric.setupActivity(Jogadores.class);
        idle();
        return jogadores;
    }

    /**
     * The two fields are written by separate setValue calls. foto is a bare path, and the grid
     * shows it appended to a fixed image host.
     */
    private static void addPlayer(String key, String nome) {
        db("Jogadores/" + key + "/nome").setValue(nome);
        db("Jogadores/" + key + "/foto").setValue("/" + key + ".jpg");
    }

    /**
     * The longitude key is spelled lang, the key the app reads.
     */
    private static void addPlace(String key, double lat, double lang) {
        Map<String, Object> place = new HashMap<String, Object>();
        place.put("lat", lat);
        place.put("lang", lang);
        db("Mapa/" + key).setValue(place);
    }

    /**
     * Like read, this returns the map only if onMapReady runs during getMapAsync, otherwise null.
     */
    static GoogleMap map(View mapView) {
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapView).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap ready) {
                map[0] = ready;
            }
        });
        return map[0];
    }

    @Test
    public void showsPlayersAndMapPagesRequestsAnInterstitialAndGoesBackHome() {
        open();
        ViewPager pager = jogadores.findViewById(R.id.view_pager_jogadores);
        // One child per page: the players grid, then the map. The dots indicator has one dot per
        // page.
        assertEquals(2, pager.getChildCount());
        assertTrue(pager.getChildAt(0).findViewById(R.id.recicler_view_jogadores) != null);
        assertTrue(pager.getChildAt(1).findViewById(R.id.map) instanceof MapView);
        assertEquals(2, ((ViewGroup) jogadores.findViewById(R.id.worm_dots_indicator_jogadores)).getChildCount());
        // The first log under testeAds records the interstitial's load failure.
        assertEquals("onAdFailedToLoad", ShadowLog.getLogsForTag("testeAds").get(0).msg);
        jogadores.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(jogadores).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playersPageShowsEveryPlayerAndTheTappedName() {
        addPlayer("ana1", "Ana");
        addPlayer("beto2", "Beto");
        open();
        GridView grid = jogadores.findViewById(R.id.recicler_view_jogadores);
        // The grid's column count is the value GridUtils computes for this activity.
        assertEquals(GridUtils.columnCount(jogadores), grid.getNumColumns());
        ListAdapter cells = grid.getAdapter();
        assertEquals(2, cells.getCount());
        // Passing a null convertView builds a fresh cell. Position 1 holds beto2, the second of
        // the two keys.
        View beto = cells.getView(1, null, grid);
        assertEquals("https://lh4.googleusercontent.com/beto2.jpg", beto.getTag());
        // Tapping a cell puts that player's name in the screen title.
        beto.performClick();
        assertEquals("Beto", ((TextView) jogadores.findViewById(R.id.titulo)).getText().toString());

        addPlayer("caio3", "Caio");
        // The same adapter grows after the screen is open, so the grid keeps listening to
        // Jogadores.
        assertEquals(3, cells.getCount());
    }

    @Test
    public void playersPageRequestsABanner() {
        final int[] failures = new int[1];
        // Only create runs first, so the test's listener is attached before start, where the
        // banner request is expected to fail.
        ActivityController<Jogadores> controller = Robolectric.buildActivity(Jogadores.class).create();
        controller.get().<AdView>findViewById(R.id.adView).setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures[0] = errorCode;
            }
        });
        controller.start();
        idle();
        // The listener must have received error code 3.
        assertEquals(3, failures[0]);
    }

    @Test
    public void aWiderScreenFitsMoreColumns() {
        // columnCount is screen width divided by photo width, at least 1. The default screen fits
        // 3, and the wider w800dp screen fits 8.
        int narrow = GridUtils.columnCount(Robolectric.setupActivity(MainActivity.class));
        // The qualifiers apply to activities set up after this call.
        RuntimeEnvironment.setQualifiers("w800dp");
        int wide = GridUtils.columnCount(Robolectric.setupActivity(MainActivity.class));
        assertEquals(3, narrow);
        assertEquals(8, wide);
    }

    @Test
    public void mapShowsAMarkerPerPlaceAndTheMyLocationButtonAtTheTop() {
        // The permission is granted before the screen opens, so the map can show markers and
        // enable my-location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        addPlace("ana1", -3.7, -38.5);
        addPlace("beto2", -23.5, -46.6);
        open();
        assertEquals("O JOGO", ((TextView) jogadores.findViewById(R.id.titulo)).getText().toString());
        GoogleMap map = map(jogadores.findViewById(R.id.map));
        assertEquals(2, map.getMarkers().size());
        // Markers follow the order of the Mapa entries, so index 1 is beto2's place.
        Marker beto = map.getMarkers().get(1);
        assertEquals(-23.5, beto.getPosition().latitude, 0);
        assertEquals(-46.6, beto.getPosition().longitude, 0);
        assertTrue(map.isMyLocationEnabled());
        // The view with the fixed id 2 is the my-location button. It is expected to sit at the
        // parent's top with a 110 top margin.
        RelativeLayout.LayoutParams button = (RelativeLayout.LayoutParams) jogadores.findViewById(2).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, button.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(110, button.topMargin);

        addPlace("caio3", 51.5, -0.1);
        // A place added after opening adds a marker live.
        assertEquals(3, map.getMarkers().size());
    }

    @Test
    public void mapWithoutLocationPermissionShowsNoMarkerAndSavesNothing() {
        signIn(ANA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location());
        addPlace("beto2", -23.5, -46.6);
        open();
        GoogleMap map = map(jogadores.findViewById(R.id.map));
        assertEquals(0, map.getMarkers().size());
        assertFalse(map.isMyLocationEnabled());
        assertNull(read("Mapa/ana1"));
    }

    @Test
    public void mapSavesTheSignedInPlayersLastKnownLocation() {
        signIn(ANA);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location());
        open();
        // The saved coordinates are those from location(). The map then has one marker, the
        // player's own saved place.
        assertEquals(-3.7, read("Mapa/ana1/lat"));
        assertEquals(-38.5, read("Mapa/ana1/lang"));
        assertEquals(1, map(jogadores.findViewById(R.id.map)).getMarkers().size());
    }

    /**
     * Each missing condition alone stops the save. First comes permission and location with no
     * account, then an account with a null last location.
     */
    @Test
    public void mapSavesNothingWithoutAnAccountOrALocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location());
        open();
        assertNull(read("Mapa"));
        signIn(ANA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        open();
        assertNull(read("Mapa"));
    }

    /**
     * The first instance saves Ana's location and fills a grid. The restart must re-read the moved
     * location, giving a latitude of -23.5. beto2, added after the restart, must not reach the old
     * adapter, which stays at 1 entry. After destroy, caio3 must not reach the map, which keeps
     * the 2 markers from ana1 and beto2.
     */
    @Test
    public void aRestartedScreenListensOnlyWithItsNewPartsAndAClosedOneNotAtAll() {
        signIn(ANA);
        addPlayer("ana1", "Ana");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location());
        ActivityController<Jogadores> controller = Robolectric.buildActivity(Jogadores.class).setup();
        idle();
        ListAdapter oldCells = controller.get().<GridView>findViewById(R.id.recicler_view_jogadores).getAdapter();
        Location moved = location();
        moved.setLatitude(-23.5);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, moved);
        controller.pause().stop().restart().start().resume();
        idle();
        addPlayer("beto2", "Beto");
        addPlace("beto2", 51.5, -0.1);
        assertEquals(1, oldCells.getCount());
        assertEquals(-23.5, read("Mapa/ana1/lat"));

        GoogleMap map = map(controller.get().findViewById(R.id.map));
        controller.pause().stop().destroy();
        addPlace("caio3", 48.9, 2.4);
        assertEquals(2, map.getMarkers().size());
    }

    /**
     * A fixed GPS point at -3.7, -38.5, stamped with the current time. The tests read these
     * coordinates back from Mapa.
     */
    private static Location location() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-3.7);
        location.setLongitude(-38.5);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
