/*
 * Draws a circular progress ring centred in the view, with a full track circle, a filled arc for
 * progress over the maximum and the percentage drawn inside it.
 */
package com.galbetor.anquanmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows progress out of a maximum: the empty track in colorEmpty, the filled arc and the
 * percentage in the middle in white (meant for a coloured card background).
 */
public class SportProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Kept as a float so progress / max is float division; a maximum of zero or less draws 0%.
     */
    private float mMaxProgress = 100;
    private int mProgress;

    public SportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(8 * density);
        mTrackPaint.setColor(Color.LTGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(8 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * density);
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setcolorEmpty(int color) {
        mTrackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mTrackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring is the largest centred square, inset by half the stroke so the stroke stays
        // inside the view: for 300x200 with a 16px stroke, size is 200 and the rect spans 58..242
        // by 8..192.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        mRect.set(left, top, left + size - stroke, top + size - stroke);
        // Progress above the maximum is capped at a full ring; for example 30 of 60 gives 0.5, a
        // 180 degree arc and "50%".
        float ratio = mMaxProgress > 0 ? Math.min(1f, mProgress / mMaxProgress) : 0;
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // The arc starts at -90 degrees, the top of the circle, and grows clockwise.
        canvas.drawArc(mRect, -90, 360 * ratio, false, mArcPaint);
        // ascent is negative and descent positive, so subtracting their half-sum centres the text
        // vertically on the view.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(Math.round(ratio * 100) + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
