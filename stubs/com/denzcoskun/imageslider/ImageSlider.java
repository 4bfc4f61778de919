// Stand-in for the denzcoskun ImageSlider library (not served by any registry), with only the members this app calls.
// Shows one slide at a time in an ImageView (loaded with Picasso) and, while attached to a window,
// advances to the next slide every period; a click reports the current slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's paged slider, this shows one slide at a time in a single ImageView with no
 * swiping, indicator dots or titles, and only auto-advance changes the slide.
 */
public class ImageSlider extends FrameLayout {
    private static final long ANIMATION_MS = 300;

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = this::showNextSlide;
    private List<SlideModel> slides = new ArrayList<>();
    private int current;
    private long periodMs;
    private AnimationTypes animation;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A click only ever reports onItemSelected, so doubleClick is never called here, although
        // the library calls it on a double tap.
        setOnClickListener(v -> {
            if (itemClickListener != null && !slides.isEmpty()) {
                itemClickListener.onItemSelected(current);
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        slides = imageList == null ? new ArrayList<>() : new ArrayList<>(imageList);
        current = 0;
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
        } else {
            showSlide(0);
        }
        scheduleNext();
    }

    public void startSliding(long period) {
        periodMs = period;
        scheduleNext();
    }

    public void setSlideAnimation(AnimationTypes animationType) {
        animation = animationType;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    /** Auto-advance runs only while attached, sliding is on and there is another slide to go to. */
    private void scheduleNext() {
        handler.removeCallbacks(advance);
        if (periodMs > 0 && slides.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(advance, periodMs);
        }
    }

    private void showNextSlide() {
        if (slides.isEmpty()) {
            return;
        }
        showSlide((current + 1) % slides.size());
        animateIn();
        scheduleNext();
    }

    private void showSlide(int index) {
        current = index;
        SlideModel slide = slides.get(index);
        imageView.setScaleType(toScaleType(slide.getScaleType()));
        String url = slide.getImageUrl();
        if (url == null || url.trim().isEmpty()) {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        } else {
            Picasso.get().load(url).into(imageView);
        }
    }

    private void animateIn() {
        if (animation == null) {
            return;
        }
        imageView.animate().cancel();
        // DEPTH_SLIDE, like any type other than the two zooms, only fades the image in here rather
        // than using the library's page transition.
        switch (animation) {
            case ZOOM_IN:
                imageView.setScaleX(0.8f);
                imageView.setScaleY(0.8f);
                break;
            case ZOOM_OUT:
                imageView.setScaleX(1.2f);
                imageView.setScaleY(1.2f);
                break;
            default:
                imageView.setAlpha(0f);
                break;
        }
        imageView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_MS).start();
    }

    private static ImageView.ScaleType toScaleType(ScaleTypes type) {
        if (type == ScaleTypes.CENTER_CROP) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (type == ScaleTypes.CENTER_INSIDE) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.FIT_XY;
    }
}
