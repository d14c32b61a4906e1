/*
 * The callback type that MapView.getMapAsync calls with the ready map, wrapped as an ExtendedMap.
 */
package maps.wrapper;

/**
 * Receives the map of a MapView once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(ExtendedMap map);
}
