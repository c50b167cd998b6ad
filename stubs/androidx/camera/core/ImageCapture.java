// Stand-in for CameraX's ImageCapture (androidx.camera, not served here): a capture on a bound
// camera writes a small plain JPEG (a bitmap of one colour, a different one per lens) to the
// caller's stream, on the caller's executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    static final int WIDTH = 640;
    static final int HEIGHT = 480;

    private final int captureMode;
    private final int flashMode;
    private final int targetRotation;

    ImageCapture(int captureMode, int flashMode, int targetRotation) {
        this.captureMode = captureMode;
        this.flashMode = flashMode;
        this.targetRotation = targetRotation;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void takePicture(final OutputFileOptions outputFileOptions, Executor executor, final OnImageSavedCallback callback) {
        final Camera camera = getCamera();
        executor.execute(() -> {
            if (camera == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            // The picture is a flat 640 by 480 colour whatever the flash mode or target rotation,
            // unlike CameraX, which saves the camera's frame.
            int colour = camera.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? Color.rgb(200, 160, 120) : Color.rgb(90, 110, 130);
            // Maximum quality is the default; minimum latency trades some quality for speed.
            int quality = captureMode == CAPTURE_MODE_MINIMIZE_LATENCY ? 85 : 95;
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try {
                OutputStream out = outputFileOptions.getOutputStream();
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("JPEG compression failed");
                }
                out.flush();
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the image to the stream", e));
                return;
            } finally {
                bitmap.recycle();
            }
            callback.onImageSaved(new OutputFileResults(null));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        /** Null when the image went to a stream. */
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        private final OutputStream outputStream;

        OutputFileOptions(OutputStream outputStream) {
            this.outputStream = outputStream;
        }

        public OutputStream getOutputStream() {
            return outputStream;
        }

        public static final class Builder {
            private final OutputStream outputStream;

            /**
             * Only a stream can be given here, unlike CameraX, which also takes a file or a
             * MediaStore entry.
             */
            public Builder(OutputStream outputStream) {
                this.outputStream = outputStream;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(outputStream);
            }
        }
    }

    public static final class Builder {
        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        private int flashMode = FLASH_MODE_OFF;
        /**
         * Always ROTATION_0, because this Builder has no setTargetRotation, unlike CameraX's
         * Builder.
         */
        private int targetRotation = Surface.ROTATION_0;

        public Builder setCaptureMode(int captureMode) {
            if (captureMode != CAPTURE_MODE_MAXIMIZE_QUALITY && captureMode != CAPTURE_MODE_MINIMIZE_LATENCY) {
                throw new IllegalArgumentException("Invalid capture mode " + captureMode);
            }
            this.captureMode = captureMode;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            if (flashMode != FLASH_MODE_AUTO && flashMode != FLASH_MODE_ON && flashMode != FLASH_MODE_OFF) {
                throw new IllegalArgumentException("Invalid flash mode " + flashMode);
            }
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode, flashMode, targetRotation);
        }
    }
}
