// Stand-in for the FloatWindow library (com.yhao.floatwindow), written for this project: the
// view floats inside each resumed activity that the filter lets through (it is added to the
// activity's content frame, so no overlay permission is involved and it never shows over the
// desktop), and it can be dragged.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FloatWindow {

    private static IFloatWindow sWindow;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The window built last, or null before any build. */
    public static IFloatWindow get() {
        return sWindow;
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int yType;
        private float yRatio;
        private int moveType = 2;
        private long moveDuration = 300;
        private TimeInterpolator moveInterpolator;
        private boolean filterShow = true;
        private final Set<Class<?>> filterActivities = new HashSet<>();
        /**
         * Only onShow, onHide, onPositionUpdate, onMoveAnimStart and onMoveAnimEnd are ever called
         * here; the FloatWindow library also calls onDismiss when the window is dismissed and
         * onBackToDesktop when the app goes to the desktop.
         */
        private ViewStateListener viewStateListener;
        private PermissionListener permissionListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Start y as a ratio of the screen width (type 0) or height (type 1). */
        public Builder setY(int type, float ratio) {
            this.yType = type;
            this.yRatio = ratio;
            return this;
        }

        /** 0 keeps the view fixed; other types let it be dragged; 3 also slides it to the nearer side edge after a drag. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.moveDuration = duration;
            this.moveInterpolator = interpolator;
            return this;
        }

        /** show true: the view shows only in the given activities; false: in all but them. */
        public Builder setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            filterActivities.clear();
            filterActivities.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        /** Accepted and unused: the view lives in the app's activities, never over the desktop. */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        /**
         * The FloatWindow library throws when a window with the same tag (the default one when
         * none is set) has already been built. This stub has no tags and no such check: a second
         * build simply replaces the window that get() returns.
         */
        public void build() {
            Window window = new Window(this);
            ((Application) context).registerActivityLifecycleCallbacks(window);
            sWindow = window;
            // Added to the activities' own views, the window needs no overlay permission.
            if (permissionListener != null) {
                permissionListener.onSuccess();
            }
        }
    }

    private static class Window implements IFloatWindow, Application.ActivityLifecycleCallbacks, View.OnTouchListener {
        private final Builder builder;
        private float x;
        private float y;
        private boolean shown;
        private float downRawX, downRawY, downX, downY;
        private boolean dragging;
        private final int touchSlop;

        Window(Builder builder) {
            this.builder = builder;
            android.util.DisplayMetrics dm = builder.context.getResources().getDisplayMetrics();
            y = (builder.yType == 0 ? dm.widthPixels : dm.heightPixels) * builder.yRatio;
            touchSlop = ViewConfiguration.get(builder.context).getScaledTouchSlop();
            builder.view.setOnTouchListener(this);
        }

        @Override
        public View getView() {
            return builder.view;
        }

        @Override
        public void show() {
            builder.view.setVisibility(View.VISIBLE);
            if (!shown) {
                shown = true;
                if (builder.viewStateListener != null) builder.viewStateListener.onShow();
            }
        }

        @Override
        public void hide() {
            builder.view.setVisibility(View.GONE);
            if (shown) {
                shown = false;
                if (builder.viewStateListener != null) builder.viewStateListener.onHide();
            }
        }

        private boolean allowed(Activity activity) {
            return builder.filterActivities.contains(activity.getClass()) == builder.filterShow;
        }

        private void detach() {
            if (builder.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.view.getParent()).removeView(builder.view);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            detach();
            if (!allowed(activity)) {
                return;
            }
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(builder.view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            builder.view.setX(x);
            builder.view.setY(y);
            show();
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (content != null && builder.view.getParent() == content) {
                detach();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (builder.moveType == 0) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = v.getX();
                    downY = v.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        // the drag is not a click: let the view drop its pressed state
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        moveTo(v, downX + dx, downY + dy);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    if (builder.moveType == 3 && v.getParent() instanceof View) {
                        slideToEdge(v, ((View) v.getParent()).getWidth());
                    }
                    return true;
                default:
                    return dragging;
            }
        }

        private void moveTo(View v, float newX, float newY) {
            x = newX;
            y = newY;
            v.setX(x);
            v.setY(y);
            if (builder.viewStateListener != null) builder.viewStateListener.onPositionUpdate((int) x, (int) y);
        }

        private void slideToEdge(final View v, int parentWidth) {
            float target = x + v.getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - v.getWidth();
            ValueAnimator animator = ValueAnimator.ofFloat(x, target);
            animator.setDuration(builder.moveDuration);
            if (builder.moveInterpolator != null) animator.setInterpolator(builder.moveInterpolator);
            animator.addUpdateListener(a -> moveTo(v, (float) a.getAnimatedValue(), y));
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (builder.viewStateListener != null) builder.viewStateListener.onMoveAnimEnd();
                }
            });
            if (builder.viewStateListener != null) builder.viewStateListener.onMoveAnimStart();
            animator.start();
        }
    }
}
