/*
 * Geometry helpers for polygons made of MapPoint vertices. The pixel distance and the
 * self-intersection test project each LatLng through the AMap's current projection, so their
 * results depend on the camera at call time. centroid works directly on the latitude and longitude
 * numbers. isSelfIntersecting runs segmentsIntersect on each pair of non-adjacent edges.
 */
package app.map;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import app.map.model.MapPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GeoUtils {
    /**
     * 两点之间的屏幕距离
     */
    public static float screenDistance(AMap map, LatLng start, LatLng end) {
        Point startPoint = map.getProjection().toScreenLocation(start);
        Point endPoint = map.getProjection().toScreenLocation(end);
        return (float) Math.sqrt(Math.pow(startPoint.x - endPoint.x, 2) + Math.pow(startPoint.y - endPoint.y, 2));
    }

    /**
     * 计算多边形的质心
     */
    public static LatLng centroid(List<MapPoint> contour) {
        double sum_x = 0;
        double sum_y = 0;
        double sum = 0;
        double lat1, lon1, lat2, lon2;
        double partialSum;
        // Shoelace loop over the edges from vertex i-1 to vertex i, with i == size wrapping to
        // vertex 0 to close the ring, and latitude used as x. Example: square
        // (0,0),(0,1),(1,1),(1,0) gives sum 1, sum_x 0.5 and sum_y 0.5, so the centroid is (0.5,
        // 0.5). Reversing the vertex order flips all three signs, which cancel in the division.
        for (int i = 1; i <= contour.size(); i++) {
            lat1 = contour.get(i % contour.size()).getLatLng().latitude;
            lon1 = contour.get(i % contour.size()).getLatLng().longitude;
            lat2 = contour.get(i - 1).getLatLng().latitude;
            lon2 = contour.get(i - 1).getLatLng().longitude;
            partialSum = (lat1 * lon2 - lat2 * lon1) / 2;
            sum += partialSum;
            sum_x += (lat1 + lat2) * partialSum / 3;
            sum_y += partialSum * (lon1 + lon2) / 3;
        }
        return new LatLng(sum_x / sum, sum_y / sum);
    }

    public static ArrayList<LatLng> toLatLngList(List<MapPoint> list) {
        ArrayList<LatLng> allPoints = new ArrayList<LatLng>();
        for (int i = 0; i < list.size(); i++) {
            allPoints.add(list.get(i).getLatLng());
        }
        return allPoints;
    }

    /**
     * 检查多边形是否自相交的
     */
    public static Boolean isSelfIntersecting(List<MapPoint> polygon, AMap map) {
        Boolean result = false;
        try {
            // With fewer than 3 vertices the loop never runs and the method returns false. Edge i
            // (vertex i to i+1) is tested only against edges starting at j >= i+2, so edges
            // sharing a vertex are not compared.
            for (int i = 0; i < polygon.size() - 2; i++) {
                Point f1End1 = map.getProjection().toScreenLocation(polygon.get(i).getLatLng());
                Point f1End2 = map.getProjection().toScreenLocation(polygon.get(i + 1).getLatLng());

                for (int j = i + 2; j < polygon.size(); j++) {

                    // The closing edge (last vertex back to 0) shares vertex 0 with edge 0, so
                    // that pair is skipped.
                    if (i == 0 && (j == polygon.size() - 1)) {
                        continue;
                    }

                    Point f2End1;
                    Point f2End2;

                    if (j == polygon.size() - 1) {
                        f2End1 = map.getProjection().toScreenLocation(polygon.get(j).getLatLng());
                        f2End2 = map.getProjection().toScreenLocation(polygon.get(0).getLatLng());
                    } else {
                        f2End1 = map.getProjection().toScreenLocation(polygon.get(j).getLatLng());
                        f2End2 = map.getProjection().toScreenLocation(polygon.get(j + 1).getLatLng());
                    }

                    if (segmentsIntersect(f1End1, f1End2, f2End1, f2End2)) {
                        result = true;
                        return result;
                    }
                }

            }
        } catch (Exception ex) {

        }
        // Also reached after an exception in the loop is caught, with result still false.
        return result;
    }

    /**
     * 判断线段 p1p2 与线段 p3p4 是否相交
     */
    public static boolean segmentsIntersect(Point p1, Point p2, Point p3, Point p4) {
        // Quick reject: if the two bounding boxes do not overlap, the segments cannot cross.
        if (Math.max(p1.x, p2.x) < Math.min(p3.x, p4.x)
                || Math.max(p1.y, p2.y) < Math.min(p3.y, p4.y)
                || Math.max(p3.x, p4.x) < Math.min(p1.x, p2.x)
                || Math.max(p3.y, p4.y) < Math.min(p1.y, p2.y)) {
            return false;
        } else if (
                ((double) (p3.y - p1.y) * (p4.x - p3.x) - (double) (p3.x - p1.x) * (p4.y - p3.y))
                        * ((double) (p3.y - p2.y) * (p4.x - p3.x) - (double) (p3.x - p2.x) * (p4.y - p3.y)) > 0 ||
                        ((double) (p1.y - p3.y) * (p2.x - p1.x) - (double) (p1.x - p3.x) * (p2.y - p1.y))
                                * ((double) (p1.y - p4.y) * (p2.x - p1.x) - (double) (p1.x - p4.x) * (p2.y - p1.y)) > 0) {
            // Reached when p1 and p2 lie strictly on the same side of line p3p4, or p3 and p4 on
            // the same side of p1p2. A product of exactly 0 (touching or collinear) falls through
            // to true. The double casts keep the products out of int arithmetic.
            return false;
        } else {
            // Example: (0,0)-(2,2) against (0,2)-(2,0) gives products -16 and -16, so the segments
            // intersect.
            return true;
        }
    }

    /**
     * Sorts the entries by value, ascending, and returns {key, value} of the first. An empty map
     * throws on get(0), and among equal values the stable sort keeps the one earliest in iteration
     * order.
     */
    public static int[] minEntry(Map<Integer, Integer> integerIntegerMap) {
        int[] result = new int[2];
        List<Map.Entry<Integer, Integer>> kvPairs = new ArrayList<>(integerIntegerMap.entrySet());
        Collections.sort(kvPairs, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> integerIntegerEntry, Map.Entry<Integer, Integer> integerIntegerEntry2) {
                return integerIntegerEntry.getValue() - integerIntegerEntry2.getValue();
            }
        });
        result[0] = kvPairs.get(0).getKey();
        result[1] = kvPairs.get(0).getValue();
        return result;
    }
}
