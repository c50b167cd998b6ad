// Stand-in for CameraX's Camera (androidx.camera, not served here): one lens of the stand-in
// device, as bound to a lifecycle.
package androidx.camera.core;

public final class Camera {
    private final int lensFacing;
    private final CameraInfo cameraInfo;
    private final CameraControl cameraControl = new CameraControl();

    public Camera(int lensFacing) {
        this.lensFacing = lensFacing;
        // Phone sensors sit sideways: the back one is turned 90 degrees, the front one 270.
        final int rotation = lensFacing == CameraSelector.LENS_FACING_FRONT ? 270 : 90;
        // The rotation is fixed here, 270 for the front lens and 90 otherwise, unlike CameraX,
        // which reads it from the device.
        this.cameraInfo = () -> rotation;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
