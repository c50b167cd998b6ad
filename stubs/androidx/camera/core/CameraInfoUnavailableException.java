// Stand-in for CameraX's CameraInfoUnavailableException (androidx.camera, not served here).
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
