package com.drarorex.circle.text.picture.color.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws a ring of the given radius, colour and line width, centred in the view.
 */
public class DrawCircle extends ImageView {

	protected Paint paint = new Paint();
	private int color;
	private int size;
	protected int radius;

	public DrawCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(size);
		drawShape(canvas, getWidth() / 2, getHeight() / 2);
	}

	protected void drawShape(Canvas canvas, float cx, float cy) {
		canvas.drawCircle(cx, cy, radius, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The diameter plus half the line width on each side, so the whole line shows.
		int side = 2 * radius + size;
		setMeasuredDimension(side, side);
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}
}
