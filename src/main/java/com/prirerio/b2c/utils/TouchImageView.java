/*
 * Keeps the current zoom in scale and applies every pinch step to one Matrix. The view draws with
 * that Matrix only because the scale type is set to MATRIX.
 */
package com.prirerio.b2c.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch, between its own size and four times that.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The product is clamped to the range 1 to 4. For example, scale 3.5 with factor
                // 1.5 gives 5.25, which is clamped to 4, so the matrix grows by 4 / 3.5 (about
                // 1.14) around the fingers' focus point. Because scale never drops below 1, the
                // division is safe from zero.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setImageMatrix(matrix);
                return true;
            }
        });
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The detector sees every event first. While a pinch runs, the short-circuit consumes the
        // event here and ImageView's own handling never runs.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
