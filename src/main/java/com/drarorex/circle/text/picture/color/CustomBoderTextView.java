package com.drarorex.circle.text.picture.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint.Style;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws an outline of its text under the fill, in its own width and colour.
 */
public class CustomBoderTextView extends TextView {

	private int strokeWidth;
	private int strokeColor;

	public CustomBoderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (strokeWidth > 0 && getLayout() != null) {
			// The outline is drawn with the text's own layout, where TextView draws the fill.
			TextPaint paint = getPaint();
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			canvas.save();
			canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
			getLayout().draw(canvas);
			canvas.restore();
			paint.setStyle(Style.FILL);
		}
		super.onDraw(canvas);
	}

	public void setCustomStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		invalidate();
	}

	public void setCustomStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
		invalidate();
	}
}
