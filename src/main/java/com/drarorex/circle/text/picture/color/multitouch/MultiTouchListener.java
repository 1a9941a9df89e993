package com.drarorex.circle.text.picture.color.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the touched view; two fingers also scale and rotate it. The view's owner is
 * told while the view moves and when it is released.
 */
public class MultiTouchListener implements View.OnTouchListener {

	public interface ActionMoveObject {
		void onMoveObject(boolean isMove, View v);
	}

	private ActionMoveObject mActionMoveObject;
	private float mPrevX, mPrevY, mPrevSpan, mPrevAngle;

	public MultiTouchListener(ActionMoveObject actionMoveObject) {
		mActionMoveObject = actionMoveObject;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mActionMoveObject.onMoveObject(false, view);
			return true;
		}
		// The fingers in the parent's coordinates, which the view's own moves do not change.
		MotionEvent parentEvent = MotionEvent.obtain(event);
		parentEvent.transform(view.getMatrix());
		// A finger going up is left out, so the others carry on from where they are.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		float x = 0, y = 0, dx = 0, dy = 0;
		int count = 0;
		for (int i = 0; i < parentEvent.getPointerCount(); i++) {
			if (i != lifted) {
				if (count == 1) {
					dx = parentEvent.getX(i) - x;
					dy = parentEvent.getY(i) - y;
				}
				x += parentEvent.getX(i);
				y += parentEvent.getY(i);
				count++;
			}
		}
		parentEvent.recycle();
		x /= count;
		y /= count;
		float span = (float) Math.hypot(dx, dy);
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		if (action == MotionEvent.ACTION_MOVE) {
			view.setTranslationX(view.getTranslationX() + x - mPrevX);
			view.setTranslationY(view.getTranslationY() + y - mPrevY);
			if (count > 1) {
				float scale = view.getScaleX() * span / mPrevSpan;
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(view.getRotation() + angle - mPrevAngle);
			}
			mActionMoveObject.onMoveObject(true, view);
		}
		mPrevX = x;
		mPrevY = y;
		mPrevSpan = span;
		mPrevAngle = angle;
		return true;
	}
}
