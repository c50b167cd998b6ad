// Stand-in for CameraX's CameraControl (androidx.camera, not served here): the stand-in camera
// focuses at once on an action that asks for focus on points inside the sensor.
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    CameraControl() {
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Resolved at once from the points alone, unlike CameraX, whose result comes from the
        // camera device.
        ResolvableFuture<FocusMeteringResult> future = ResolvableFuture.create();
        boolean focused = !action.getMeteringPointsAf().isEmpty();
        for (MeteringPoint point : action.getMeteringPointsAf()) {
            focused &= point.getX() >= 0f && point.getX() <= 1f && point.getY() >= 0f && point.getY() <= 1f;
        }
        future.set(new FocusMeteringResult(focused));
        return future;
    }
}
