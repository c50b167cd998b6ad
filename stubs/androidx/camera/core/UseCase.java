// Stand-in for CameraX's UseCase (androidx.camera, not served here): what a camera is bound for;
// it knows the camera it is bound to, if any.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    public Camera getCamera() {
        return camera;
    }

    /** Called by the camera provider when it binds or unbinds this use case. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        onCameraChanged(camera);
    }

    protected void onCameraChanged(Camera camera) {
    }
}
