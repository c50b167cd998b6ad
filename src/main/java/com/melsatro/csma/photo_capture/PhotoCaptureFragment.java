/*
 * Base for camera preview fragments. It holds the state shared with subclasses (mounting
 * orientation, front-facing flag, preview TextureView and listener) and declares the capture,
 * restart, preview and camera-count hooks they implement. It notifies the listener on attach and
 * scales the TextureView to fit the preview's aspect ratio.
 */
package com.melsatro.csma.photo_capture;

import android.content.Context;
import android.view.TextureView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class PhotoCaptureFragment extends Fragment {
    public int orientation;
    public CameraPreviewListener listener;
    public TextureView textureView;
    public boolean frontFacing;

    public abstract void autoFocusAndCapture();

    public abstract boolean hasMultipleCameras();

    public abstract void restartCamera();

    public abstract void startPreview();

    /**
     * Callbacks to the host: fragment attached, preview started, picture being processed, and
     * picture stored.
     */
    public interface CameraPreviewListener {
        void onFragmentAttached();

        void onPictureTaken();

        void onPictureTaking();

        void onPreviewStarted();
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setListener(CameraPreviewListener cameraPreviewListener) {
        this.listener = cameraPreviewListener;
    }

    public final void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public final void setFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    /**
     * Only a listener set before attach is notified here.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (this.listener != null) {
            CameraPreviewListener cameraPreviewListener = this.listener;
            Intrinsics.checkNotNull(cameraPreviewListener);
            cameraPreviewListener.onFragmentAttached();
        }
    }

    /**
     * Compares the view-to-preview ratios with the preview sides crossed (view width over preview
     * height, view height over preview width). It stretches one axis by the ratio of the two and
     * leaves the other at 1. For example, a 1080x2160 view with a 1280x720 preview gives 1.5 and
     * 1.6875, so scaleX = 1.125 and scaleY = 1. The TextureView must be set.
     */
    public final void applyPreviewScale(int previewWidth, int previewHeight) {
        TextureView textureView = this.textureView;
        Intrinsics.checkNotNull(textureView);
        float width = (float) textureView.getWidth() / previewHeight;
        TextureView textureView2 = this.textureView;
        Intrinsics.checkNotNull(textureView2);
        float height = (float) textureView2.getHeight() / previewWidth;
        if (height > width) {
            TextureView textureView3 = this.textureView;
            Intrinsics.checkNotNull(textureView3);
            textureView3.setScaleX(height / width);
            TextureView textureView4 = this.textureView;
            Intrinsics.checkNotNull(textureView4);
            textureView4.setScaleY(1.0f);
            return;
        }
        TextureView textureView5 = this.textureView;
        Intrinsics.checkNotNull(textureView5);
        textureView5.setScaleX(1.0f);
        TextureView textureView6 = this.textureView;
        Intrinsics.checkNotNull(textureView6);
        textureView6.setScaleY(width / height);
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final CameraPreviewListener getListener() {
        return this.listener;
    }

    public final TextureView getTextureView() {
        return this.textureView;
    }

    public final boolean isFrontFacing() {
        return this.frontFacing;
    }
}
