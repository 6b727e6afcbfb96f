/*
 * Gives the y of a point on a circle: angle 0 yields cy + r and pi yields cy - r, the top when y
 * grows downward.
 */
package geometry;

/** Points on a circle around a centre; the angle is in radians, 180 degrees being the top. */
public final class CircleMath {
    private CircleMath() {
    }

    /** The y of the point at angle on a circle of radius r around cy. */
    public static double pointY(double angle, float r, float cy) {
        return cy + r * Math.cos(angle);
    }
}
