// Stand-in for CameraX's FocusMeteringAction (androidx.camera, not served here): the points to
// focus or meter on.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final List<MeteringPoint> afPoints;
    private final List<MeteringPoint> aePoints;
    private final List<MeteringPoint> awbPoints;

    /**
     * Unlike CameraX's, this action has no auto-cancel duration to set or disable, and its Builder
     * cannot add further points.
     */
    FocusMeteringAction(Builder builder) {
        afPoints = Collections.unmodifiableList(new ArrayList<>(builder.afPoints));
        aePoints = Collections.unmodifiableList(new ArrayList<>(builder.aePoints));
        awbPoints = Collections.unmodifiableList(new ArrayList<>(builder.awbPoints));
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return afPoints;
    }

    public List<MeteringPoint> getMeteringPointsAe() {
        return aePoints;
    }

    public List<MeteringPoint> getMeteringPointsAwb() {
        return awbPoints;
    }

    public static final class Builder {
        final List<MeteringPoint> afPoints = new ArrayList<>();
        final List<MeteringPoint> aePoints = new ArrayList<>();
        final List<MeteringPoint> awbPoints = new ArrayList<>();

        public Builder(MeteringPoint point, int meteringMode) {
            if (point == null) {
                throw new NullPointerException("Point cannot be null.");
            }
            if (meteringMode < FLAG_AF || meteringMode > (FLAG_AF | FLAG_AE | FLAG_AWB)) {
                throw new IllegalArgumentException("Invalid metering mode " + meteringMode);
            }
            if ((meteringMode & FLAG_AF) != 0) {
                afPoints.add(point);
            }
            if ((meteringMode & FLAG_AE) != 0) {
                aePoints.add(point);
            }
            if ((meteringMode & FLAG_AWB) != 0) {
                awbPoints.add(point);
            }
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
