// Stand-in for CameraX's MeteringPointFactory (androidx.camera, not served here).
package androidx.camera.core;

public abstract class MeteringPointFactory {
    static final float DEFAULT_POINT_SIZE = 0.15f;

    /** The point of the sensor, in [0, 1] x [0, 1], under (x, y) in this factory's space. */
    protected abstract float[] convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        float[] p = convertPoint(x, y);
        return new MeteringPoint(p[0], p[1], DEFAULT_POINT_SIZE);
    }
}
