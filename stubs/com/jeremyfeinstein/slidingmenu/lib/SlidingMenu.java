// Stand-in for the SlidingMenu library's SlidingMenu view (com.jeremyfeinstein.slidingmenu.lib),
// which no registry serves. Only the members the app calls. attachToActivity wraps the window's
// content in this view, so the menu's views and the activity's own views are both found by
// Activity.findViewById. The menu lies over the content on its side (mode) while open and is hidden
// while closed; opening calls OnOpenedListener.onOpened(), closing OnClosedListener.onClosed(). In
// full-screen touch mode a swipe toward the menu's side opens it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout menuFrame;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	/**
	 * The shadow and fade settings below are only stored and never drawn. The library draws a
	 * shadow beside the content and fades the menu as it slides.
	 */
	private int shadowWidth;
	private int shadowDrawable;
	private int behindOffset;
	private float fadeDegree;
	private boolean open;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
		menuFrame = new FrameLayout(context);
		menuFrame.setBackgroundColor(Color.WHITE);
		// Touches on the open menu stay in it rather than reaching the content below.
		menuFrame.setClickable(true);
		menuFrame.setVisibility(View.GONE);
		addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		placeMenu();
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent;
		if (slideStyle == SLIDING_WINDOW) {
			parent = (ViewGroup) activity.getWindow().getDecorView();
		} else {
			parent = (ViewGroup) activity.findViewById(android.R.id.content);
		}
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		menuFrame.removeAllViews();
		menuFrame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutRes) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, null));
	}

	public void setMode(int mode) {
		this.mode = mode;
		placeMenu();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		placeMenu();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	/** Toggles the menu: opens it when closed, closes it when open. */
	public void toggle() {
		if (open) {
			closeMenu();
		} else {
			showMenu();
		}
	}

	/**
	 * Private here, though public in the library. It also opens at once with no slide animation,
	 * unlike the library.
	 */
	private void showMenu() {
		if (open) {
			return;
		}
		open = true;
		menuFrame.setVisibility(View.VISIBLE);
		menuFrame.bringToFront();
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void closeMenu() {
		if (!open) {
			return;
		}
		open = false;
		menuFrame.setVisibility(View.GONE);
		if (closedListener != null) {
			closedListener.onClosed();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only full-screen mode opens on a swipe here. TOUCHMODE_MARGIN, which in the library
		// opens from a swipe near the screen edge, does nothing in this stub.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !open
				&& touchModeAbove == TOUCHMODE_FULLSCREEN) {
			float dx = mode == RIGHT ? downX - event.getX() : event.getX() - downX;
			if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				showMenu();
				return true;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	// The menu covers the content on its side, leaving behindOffset of the content showing.
	private void placeMenu() {
		LayoutParams params = (LayoutParams) menuFrame.getLayoutParams();
		params.leftMargin = mode == RIGHT ? behindOffset : 0;
		params.rightMargin = mode == RIGHT ? 0 : behindOffset;
		menuFrame.setLayoutParams(params);
	}
}
