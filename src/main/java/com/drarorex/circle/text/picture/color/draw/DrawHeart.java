package com.drarorex.circle.text.picture.color.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Draws the outline of a heart that fills the same square as a ring of that radius: two lobes of
 * half the radius on top and the tip at the bottom.
 */
public class DrawHeart extends DrawCircle {

	private Path path = new Path();

	public DrawHeart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawShape(Canvas canvas, float cx, float cy) {
		path.reset();
		path.moveTo(cx, cy + radius);
		path.lineTo(cx - radius, cy - radius / 2f);
		path.arcTo(new RectF(cx - radius, cy - radius, cx, cy), 180, 180);
		path.arcTo(new RectF(cx, cy - radius, cx + radius, cy), 180, 180);
		path.close();
		canvas.drawPath(path, paint);
	}
}
