// Stand-in for android-simple-tooltip (io.github.douglasjunior.androidSimpleTooltip), not the
// real library. A small working replacement: it shows the given layout in a PopupWindow beside
// the anchor (above it for Gravity.TOP, below it otherwise) with an arrow pointing at the anchor,
// and a touch inside or outside dismisses it. The overlay is always transparent.
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Unlike the library, this class has no dismiss or isShowing method, so only a tap inside or
 * outside closes the tooltip.
 */
public class SimpleTooltip {

    private final View anchorView;
    private final boolean above;
    private final boolean animated;
    private final LinearLayout container;
    private final PopupWindow popupWindow;
    private ObjectAnimator animator;

    private SimpleTooltip(Builder builder) {
        Context context = builder.context;
        anchorView = builder.anchorView;
        // Any other gravity shows below here. The library also places the tooltip at the start,
        // end or centre of the anchor.
        above = builder.gravity == Gravity.TOP;
        animated = builder.animated;
        float density = context.getResources().getDisplayMetrics().density;

        View content = LayoutInflater.from(context).inflate(builder.contentViewId, null, false);
        if (content instanceof TextView) {
            ((TextView) content).setTextColor(builder.textColor);
        }
        View arrow = new ArrowView(context, builder.arrowColor, above);
        arrow.setLayoutParams(new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density)));

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        if (above) {
            container.addView(content);
            container.addView(arrow);
        } else {
            container.addView(arrow);
            container.addView(content);
        }

        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (animator != null) {
                animator.cancel();
            }
        });
        // Both kinds of tap always dismiss here. The library lets dismissOnInsideTouch and
        // dismissOnOutsideTouch turn each one off.
        container.setOnClickListener(v -> popupWindow.dismiss());
    }

    /** Shows once the anchor is laid out in a window; an anchor never attached shows nothing. */
    public void show() {
        anchorView.post(() -> {
            if (anchorView.getWindowToken() == null) {
                return;
            }
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int x = (anchorView.getWidth() - container.getMeasuredWidth()) / 2;
            int y = above ? -(anchorView.getHeight() + container.getMeasuredHeight()) : 0;
            popupWindow.showAsDropDown(anchorView, x, y);
            if (animated) {
                float distance = 4 * anchorView.getResources().getDisplayMetrics().density;
                animator = ObjectAnimator.ofFloat(container, "translationY", 0, above ? -distance : distance);
                animator.setDuration(800);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
            }
        });
    }

    private static class ArrowView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointingDown;

        ArrowView(Context context, int color, boolean pointingDown) {
            super(context);
            paint.setColor(color);
            this.pointingDown = pointingDown;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            Path path = new Path();
            if (pointingDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private int contentViewId;
        private int gravity = Gravity.BOTTOM;
        private int arrowColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private boolean animated;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** The overlay is always transparent here: there is no dimmed overlay to turn off. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
