// Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served here): the process's
// one provider, ready at once, for a stand-in device with a front and a back camera. Binding puts
// use cases on the camera the selector picks, for as long as the lifecycle is not destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<Camera> cameras = new ArrayList<>();
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
        cameras.add(new Camera(CameraSelector.LENS_FACING_BACK));
        cameras.add(new Camera(CameraSelector.LENS_FACING_FRONT));
    }

    /**
     * The future is already complete when returned, while CameraX's completes only once camera
     * initialisation ends, so callers must still wait on it.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    private Camera select(CameraSelector selector) {
        for (Camera camera : cameras) {
            if (selector.getLensFacing() == null || selector.getLensFacing() == camera.getLensFacing()) {
                return camera;
            }
        }
        return null;
    }

    /**
     * CameraX declares CameraInfoUnavailableException here; this stub never throws it.
     */
    public boolean hasCamera(CameraSelector selector) {
        return select(selector) != null;
    }

    /**
     * Unlike CameraX, there is no main-thread check here, and use cases count as bound from this
     * call, whereas CameraX opens the camera only once the lifecycle is started.
     */
    public Camera bindToLifecycle(final LifecycleOwner lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        Camera camera = select(selector);
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (UseCase useCase : useCases) {
            LifecycleOwner owner = bound.get(useCase);
            if (owner != null && owner != lifecycleOwner) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
            if (owner != null && useCase.getCamera() != camera) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different camera.");
            }
        }
        for (UseCase useCase : useCases) {
            if (bound.put(useCase, lifecycleOwner) == null) {
                useCase.setCamera(camera);
            }
        }
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    unbindOwnedBy(source);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return camera;
    }

    private void unbindOwnedBy(LifecycleOwner owner) {
        List<UseCase> gone = new ArrayList<>();
        for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
            if (entry.getValue() == owner) {
                gone.add(entry.getKey());
            }
        }
        for (UseCase useCase : gone) {
            bound.remove(useCase);
            useCase.setCamera(null);
        }
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(bound.keySet())) {
            useCase.setCamera(null);
        }
        bound.clear();
    }
}
