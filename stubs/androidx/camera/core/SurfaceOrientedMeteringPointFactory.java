// Stand-in for CameraX's SurfaceOrientedMeteringPointFactory (androidx.camera, not served here):
// maps a point of a width x height surface to the sensor's [0, 1] space.
package androidx.camera.core;

public class SurfaceOrientedMeteringPointFactory extends MeteringPointFactory {
    private final float width;
    private final float height;

    public SurfaceOrientedMeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected float[] convertPoint(float x, float y) {
        return new float[] {x / width, y / height};
    }
}
