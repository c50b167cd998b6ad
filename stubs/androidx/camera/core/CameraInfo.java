// Stand-in for CameraX's CameraInfo (androidx.camera, not served here): what is known of one of
// the stand-in device's cameras.
package androidx.camera.core;

public interface CameraInfo {
    /** How far the sensor's image must be turned clockwise to stand upright, in degrees. */
    int getSensorRotationDegrees();
}
