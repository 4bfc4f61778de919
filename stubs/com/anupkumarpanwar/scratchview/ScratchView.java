// Stand-in for the anupkumarpanwar ScratchView library (not served by any registry), with only the members this app calls.
// A cover (the scratchDrawable attribute, or solid grey) is drawn over the views beneath; finger moves
// erase a stroke of scratchWidth from it, and the listener hears the revealed fraction.
package com.anupkumarpanwar.scratchview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {
    /** Distance in pixels between the points sampled to measure how much is revealed. */
    private static final int GRID_STEP = 8;
    private static final float REVEAL_THRESHOLD = 0.5f;

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable coverDrawable;
    private float scratchWidth;
    private Bitmap coverBitmap;
    private Canvas coverCanvas;
    // erased[row * gridColumns + column]: whether the sample point (column * GRID_STEP, row * GRID_STEP)
    // lies under an erased stroke, i.e. is transparent in coverBitmap
    private boolean[] erased;
    private int gridColumns;
    private int gridRows;
    private float lastX;
    private float lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scratchWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                context.getResources().getDisplayMetrics());
        readAttributes(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(scratchWidth);
    }

    /** The attributes are declared by the app's own resources, so their ids are looked up by name. */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Resources res = context.getResources();
        int drawableAttr = res.getIdentifier("scratchDrawable", "attr", context.getPackageName());
        int widthAttr = res.getIdentifier("scratchWidth", "attr", context.getPackageName());
        int[] ids = Arrays.stream(new int[] {drawableAttr, widthAttr}).filter(id -> id != 0).sorted().toArray();
        if (ids.length == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int i = 0; i < ids.length; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                if (ids[i] == drawableAttr) {
                    coverDrawable = a.getDrawable(i);
                } else if (ids[i] == widthAttr) {
                    scratchWidth = a.getDimension(i, scratchWidth);
                }
            }
        } finally {
            a.recycle();
        }
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Clears the whole cover; the listener hears onRevealed once, if it had not already. */
    public void reveal() {
        if (coverBitmap != null) {
            coverBitmap.eraseColor(Color.TRANSPARENT);
            Arrays.fill(erased, true);
        }
        invalidate();
        if (!revealed) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        coverBitmap = null;
        coverCanvas = null;
        erased = null;
        if (w <= 0 || h <= 0) {
            return;
        }
        coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(coverBitmap);
        gridColumns = (w + GRID_STEP - 1) / GRID_STEP;
        gridRows = (h + GRID_STEP - 1) / GRID_STEP;
        erased = new boolean[gridColumns * gridRows];
        if (revealed) {
            Arrays.fill(erased, true);
        } else if (coverDrawable != null) {
            coverDrawable.setBounds(0, 0, w, h);
            coverDrawable.draw(coverCanvas);
        } else {
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!revealed) {
                    scratch(lastX, lastY, x, y);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scratch(float x0, float y0, float x1, float y1) {
        if (coverCanvas != null) {
            coverCanvas.drawLine(x0, y0, x1, y1, erasePaint);
            markErased(x0, y0, x1, y1);
            invalidate();
        }
        float fraction = revealedFraction();
        if (revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, fraction);
        }
        if (!revealed && fraction > REVEAL_THRESHOLD) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    /**
     * Marks the sample pixels that the round-capped stroke from (x0, y0) to (x1, y1) cleared fully:
     * those whose centre lies at least half a pixel inside the stroke's edge.
     */
    private void markErased(float x0, float y0, float x1, float y1) {
        float r = scratchWidth / 2f - 0.5f;
        int firstColumn = Math.max(0, (int) Math.floor((Math.min(x0, x1) - r) / GRID_STEP));
        int lastColumn = Math.min(gridColumns - 1, (int) Math.ceil((Math.max(x0, x1) + r) / GRID_STEP));
        int firstRow = Math.max(0, (int) Math.floor((Math.min(y0, y1) - r) / GRID_STEP));
        int lastRow = Math.min(gridRows - 1, (int) Math.ceil((Math.max(y0, y1) + r) / GRID_STEP));
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                float px = column * GRID_STEP + 0.5f;
                float py = row * GRID_STEP + 0.5f;
                float t = lengthSquared == 0 ? 0 : ((px - x0) * dx + (py - y0) * dy) / lengthSquared;
                t = Math.max(0, Math.min(1, t));
                float ex = px - (x0 + t * dx);
                float ey = py - (y0 + t * dy);
                if (r > 0 && ex * ex + ey * ey <= r * r) {
                    erased[row * gridColumns + column] = true;
                }
            }
        }
    }

    /** The fraction of sample points cleared; 0 while the view has no size (and so no cover bitmap). */
    private float revealedFraction() {
        if (coverBitmap == null || erased.length == 0) {
            return 0f;
        }
        int count = 0;
        for (boolean e : erased) {
            if (e) {
                count++;
            }
        }
        return (float) count / erased.length;
    }
}
