/*
 * Runs the older android.hardware.Camera API behind the shared photo-capture fragment contract.
 * onCreateView registers this fragment as the TextureView's surface listener. Once the surface
 * exists, setupCamera opens the camera picked by the front-facing flag, applies auto scene and
 * focus modes, sets the display orientation, binds the preview to the surface and starts it.
 * autoFocusAndCapture focuses and then takes a picture; its JPEG bytes are rotated and stored in
 * the injected PhotoManager, and the listener is told before and after. The camera is released
 * when the surface is destroyed or before a reopen, and a failed open finishes the host activity.
 */
package com.melsatro.csma.photo_capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.utils.ImageUtils;

import java.io.IOException;
import java.util.Iterator;

import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LegacyCameraFragment extends PhotoCaptureFragment implements TextureView.SurfaceTextureListener {

    /**
     * Injected in onAttach and used to report camera exceptions; the error paths throw an
     * uninitialized-property exception if it was never injected.
     */
    public CarShareApm carShareApm;
    /**
     * The open camera, or null when none is held; releaseCamera resets it so a second release does
     * nothing.
     */
    public Camera camera;
    /**
     * Set when the TextureView surface becomes available and cleared when it is destroyed;
     * setupCamera binds the preview to it.
     */
    public SurfaceTexture surfaceTexture;

    public PhotoManager photoManager;
    /**
     * 0 for the default camera, 1 only when front-facing is requested and the device has more than
     * one camera; tryOpenCamera picks it.
     */
    public int cameraId = 0;
    /**
     * A reused buffer that Camera.getCameraInfo fills for the current cameraId.
     */
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Receives the JPEG data from takePicture; with no listener set the data is dropped and
     * nothing is stored.
     */
    public final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public final void onPictureTaken(byte[] data, Camera camera) {
            if (LegacyCameraFragment.this.getListener() != null) {
                camera.stopPreview();
                PhotoCaptureFragment.CameraPreviewListener listener = LegacyCameraFragment.this.getListener();
                Intrinsics.checkNotNull(listener);
                listener.onPictureTaking();
                ImageUtils imageUtils = ImageUtils.INSTANCE;
                int orientation = LegacyCameraFragment.this.getOrientation();
                Intrinsics.checkNotNullExpressionValue(data, "data");
                // Uses the mounting orientation stored in setupCamera, not the mirrored value
                // given to setDisplayOrientation.
                byte[] rotatedBytes = imageUtils.rotateImage(orientation, data);
                PhotoManager photoManager = LegacyCameraFragment.this.getPhotoManager();
                Intrinsics.checkNotNull(photoManager);
                photoManager.setPhotoBytes(rotatedBytes);
                PhotoCaptureFragment.CameraPreviewListener listener2 = LegacyCameraFragment.this.getListener();
                Intrinsics.checkNotNull(listener2);
                // onPictureTaken fires only after the bytes are stored, so the listener can read
                // them from PhotoManager.
                listener2.onPictureTaken();
            }
        }
    };

    /**
     * Needs an open camera; Intrinsics.checkNotNull throws if this is called after a release or a
     * failed open.
     */
    @Override
    public void startPreview() {
        Camera camera = this.camera;
        Intrinsics.checkNotNull(camera);
        camera.startPreview();
    }

    @Override
    public void restartCamera() {
        // Releases first and then flips the front-facing flag, so setupCamera opens the other
        // camera. On a device with one camera, tryOpenCamera still picks id 0.
        releaseCamera();
        setFrontFacing(!isFrontFacing());
        setupCamera();
    }

    public final PhotoManager getPhotoManager() {
        PhotoManager photoManager = this.photoManager;
        if (photoManager != null) {
            return photoManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoManager");
        throw null;
    }

    /**
     * Needs surfaceTexture to be set, as onSurfaceTextureAvailable does before calling; if the
     * camera cannot be opened, the host activity is finished.
     */
    public final void setupCamera() {
        if (tryOpenCamera()) {
            Camera camera = this.camera;
            Intrinsics.checkNotNull(camera);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                // Picks the auto scene mode only if the device lists it, matching without regard
                // to case; otherwise the current mode is left as it is. The focus mode below
                // follows the same rule.
                if (parameters.getSupportedSceneModes() != null) {
                    Iterator<String> it = parameters.getSupportedSceneModes().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (StringsKt.equals(it.next(), "auto", true)) {
                            parameters.setSceneMode("auto");
                            break;
                        }
                    }
                }
                if (parameters.getSupportedFocusModes() != null) {
                    Iterator<String> it2 = parameters.getSupportedFocusModes().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (StringsKt.equals(it2.next(), "auto", true)) {
                            parameters.setFocusMode("auto");
                            break;
                        }
                    }
                }
                // A rejected parameter set is reported and ignored, so the preview still starts
                // with the camera's current parameters.
                try {
                    Camera camera2 = this.camera;
                    Intrinsics.checkNotNull(camera2);
                    camera2.setParameters(parameters);
                } catch (RuntimeException e) {
                    CarShareApm carShareApm = this.carShareApm;
                    if (carShareApm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carShareApm");
                        throw null;
                    } else {
                        carShareApm.reportException(e);
                    }
                }
            }
            // Stores the sensor's mounting orientation in the base class, where it later drives
            // the rotation of captured photos.
            Camera.getCameraInfo(this.cameraId, this.cameraInfo);
            setOrientation(this.cameraInfo.orientation);
            int orientation = getOrientation();
            // the front camera preview is mirrored
            if (this.cameraInfo.facing == 1) {
                // For the front camera (facing 1) the angle is negated mod 360. For example, 270
                // becomes (360 - 270) % 360 = 90, and 0 becomes 360 % 360 = 0.
                orientation = (360 - (orientation % 360)) % 360;
            }
            Camera camera3 = this.camera;
            Intrinsics.checkNotNull(camera3);
            camera3.setDisplayOrientation(orientation);
            // If the preview surface cannot be attached, the error is reported and the host
            // activity is finished; onPreviewStarted fires only after startPreview returns.
            try {
                Camera camera4 = this.camera;
                Intrinsics.checkNotNull(camera4);
                camera4.setPreviewTexture(this.surfaceTexture);
                Camera camera5 = this.camera;
                Intrinsics.checkNotNull(camera5);
                camera5.startPreview();
                if (getListener() != null) {
                    PhotoCaptureFragment.CameraPreviewListener listener = getListener();
                    Intrinsics.checkNotNull(listener);
                    listener.onPreviewStarted();
                }
            } catch (IOException e2) {
                CarShareApm carShareApm2 = this.carShareApm;
                if (carShareApm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carShareApm");
                    throw null;
                }
                carShareApm2.reportException(e2);
                Activity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                activity.finish();
            }
        } else {
            Activity activity2 = getActivity();
            Intrinsics.checkNotNull(activity2);
            activity2.finish();
        }
    }

    /**
     * Stops the preview before releasing and then nulls the field, so repeated calls do nothing
     * and tryOpenCamera can reopen.
     */
    public final void releaseCamera() {
        if (this.camera != null) {
            Camera camera = this.camera;
            Intrinsics.checkNotNull(camera);
            camera.stopPreview();
            Camera camera2 = this.camera;
            Intrinsics.checkNotNull(camera2);
            camera2.release();
            this.camera = null;
        }
    }

    /**
     * Returns true only when Camera.open gave back a camera without throwing. Any exception is
     * reported, and a missing carShareApm turns it into an uninitialized-property exception.
     */
    public final boolean tryOpenCamera() {
        boolean opened = false;
        try {
            // Frees any camera left over from an earlier open before choosing an id and opening
            // again.
            releaseCamera();
            this.cameraId = (isFrontFacing() && hasMultipleCameras()) ? 1 : 0;
            this.camera = Camera.open(this.cameraId);
            if (this.camera != null) {
                opened = true;
            }
        } catch (Exception e) {
            CarShareApm carShareApm = this.carShareApm;
            if (carShareApm != null) {
                carShareApm.reportException(e);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("carShareApm");
                throw null;
            }
        }
        return opened;
    }

    /**
     * The base onAttach runs first and notifies the listener; the injected fields are filled only
     * after that.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_dlphoto_capture, viewGroup, false);
        // The TextureView is kept in the base class for applyPreviewScale, and camera setup waits
        // for its surface through the listener registered below.
        setTextureView((TextureView) inflate.findViewById(R.id.cameraPreview));
        TextureView textureView = getTextureView();
        if (textureView != null) {
            textureView.setSurfaceTextureListener(this);
        }
        return inflate;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // The surface must be stored before setupCamera, because setupCamera binds the preview to
        // it.
        this.surfaceTexture = surfaceTexture;
        setupCamera();
        Camera camera = this.camera;
        // A null camera means setup failed and the activity is already being finished, so scaling
        // is skipped.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "camera!!.parameters");
        Camera.Size previewSize = parameters.getPreviewSize();
        applyPreviewScale(previewSize.width, previewSize.height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the camera is
     * released first so it stops drawing into it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        releaseCamera();
        this.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    /**
     * Needs an open camera. The picture is taken even when autofocus reports failure; the failure
     * is only logged.
     */
    @Override
    public void autoFocusAndCapture() {
        Camera camera = this.camera;
        Intrinsics.checkNotNull(camera);
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public final void onAutoFocus(boolean success, Camera camera2) {
                if (!success) {
                    AppLogger.e(new Exception("Auto focus failed in LegacyCameraFragment"),
                            "Auto focus failed in LegacyCameraFragment");
                }
                camera2.takePicture(null, null, LegacyCameraFragment.this.pictureCallback);
            }
        });
    }

    /**
     * tryOpenCamera uses this to decide whether camera id 1 may be used.
     */
    @Override
    public boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }
}
