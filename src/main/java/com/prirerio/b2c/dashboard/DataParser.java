/*
 * Turns a directions JSON answer into drawable paths. For every route it walks the legs, then the
 * steps, decodes each step's encoded polyline and appends the points in order. One route's legs
 * therefore become one continuous list of lat/lng maps.
 */
package com.prirerio.b2c.dashboard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the routes of a directions answer: each route as the points of its steps' polylines, each
 * point a map with keys "lat" and "lng".
 */
public class DataParser {

    /**
     * Any parse error is caught and printed. Routes completed before the error are returned and
     * the route being read is dropped, so a malformed answer gives a partial or empty list rather
     * than an exception.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (double[] point : decodePoly(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(point[0]));
                            hm.put("lng", Double.toString(point[1]));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routes;
    }

    /** The encoded polyline format: each coordinate a zig-zag delta in 5-bit chunks, 1e5 units. */
    private List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Each character carries 5 bits offset by 63; a value of 0x20 or more means
                // another chunk follows. A string cut off in the middle of a value makes charAt
                // throw, and parse catches that.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit is the sign, and odd results are inverted. For example, "A@": 'A'
            // gives 2, which is even, so lat += 1; '@' gives 1, which is odd, so lng += ~0 = -1;
            // the point is (0.00001, -0.00001). Each value is a delta added to the previous point.
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
