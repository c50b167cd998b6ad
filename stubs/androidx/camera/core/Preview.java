// Stand-in for CameraX's Preview (androidx.camera, not served here): once bound to a camera and
// given a surface provider, it asks the provider for a surface of its resolution. Nothing is drawn.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    static final Size DEFAULT_RESOLUTION = new Size(640, 480);

    private final Size targetResolution;
    private SurfaceProvider surfaceProvider;

    Preview(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /** The target resolution, or the default where none (or an empty one) was set. */
    public Size getResolution() {
        if (targetResolution == null || targetResolution.getWidth() <= 0 || targetResolution.getHeight() <= 0) {
            return DEFAULT_RESOLUTION;
        }
        return targetResolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    protected void onCameraChanged(Camera camera) {
        requestSurface();
    }

    private void requestSurface() {
        if (surfaceProvider != null && getCamera() != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(getResolution(), getCamera()));
        }
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
