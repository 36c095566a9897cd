/*
 * Keeps one Matrix as the whole transform from picture to view, plus a zoom factor relative to the
 * fitted picture, and every change goes through that matrix. A new bitmap or a new view size
 * resets both by fitting the picture. Pinch gestures from the ScaleGestureDetector and one-finger
 * drags in onTouchEvent then post scales and translations onto the same matrix. After each change
 * keepInBounds maps the picture's rectangle through the matrix, shifts it back so no gap shows,
 * and hands the matrix to the view.
 */
package com.fentefen.hair.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its bitmap fitted to the view. A pinch zooms it between the fitted size and MAX_ZOOM
 * times that, and a drag moves the zoomed picture, never past its edges.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted picture: 1 is fitted.
     */
    private float zoom = 1f;
    /**
     * Position of the tracked finger at the previous touch event; a drag moves the picture by the
     * difference from it.
     */
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw with the matrix given to setImageMatrix instead of
        // fitting the picture itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step is clamped so zoom stays between 1 and MAX_ZOOM: at zoom 3 a gesture
                // factor of 2 becomes min(2, 4/3), ending at exactly 4, and at zoom 1 a factor of
                // 0.5 becomes 1, so the picture never shrinks below its fitted size.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Index of the pointer whose position is remembered below; it is 0 for every event except
        // a pointer lifting at index 0.
        int index = 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on with a finger that stays down.
                index = event.getActionIndex() == 0 ? 1 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags are ignored during a pinch and while two fingers are down, where the scale
                // gesture owns the movement.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInBounds();
                }
                break;
        }
        // Updated on every event, including down and up, so a new drag measures from where the
        // finger first touched.
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    private RectF pictureBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        return new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    private void fitToView() {
        RectF picture = pictureBounds();
        zoom = 1f;
        // zoom is reset even when fitting is not yet possible; before layout the width is 0, and
        // onSizeChanged fits again once a size is known.
        if (picture == null || getWidth() == 0 || getHeight() == 0) return;
        // CENTER keeps the aspect ratio, so the picture fills one side of the view and is centred
        // along the other.
        matrix.setRectToRect(picture, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    /**
     * Centres a side that is smaller than the view and closes any gap at the edge of a larger one.
     */
    private void keepInBounds() {
        RectF picture = pictureBounds();
        if (picture == null) return;
        // The intrinsic rectangle is turned in place into the picture's rectangle on screen.
        matrix.mapRect(picture);
        matrix.postTranslate(correction(picture.left, picture.right, getWidth()),
                correction(picture.top, picture.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Shift along one axis for a picture spanning start to end in a view of size pixels. With size
     * 100, a narrower span of -30..50 moves by 10 + 30 = 40 to 10..90; a wider span of 20..220
     * moves by -20; a wider span of -150..50 moves by 50, so its end meets 100.
     */
    private static float correction(float start, float end, float size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
