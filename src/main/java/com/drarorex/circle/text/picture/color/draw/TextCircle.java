/*
 * Draws a text string either wrapped around a circle or along one straight line, each time twice:
 * first as an outline with the stroke paint, then filled on top with the text paint. The setters
 * only store values, and onMeasure and onDraw read them. The text, size, font and shape must
 * therefore be set before the view is measured or drawn. In circle mode, the circle's radius comes
 * from the measured text width, so the string's length matches the circle's circumference.
 */
package com.drarorex.circle.text.picture.color.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TextCircle extends ImageView {
	
	private Paint paint = new Paint();
	private Paint paintStroke = new Paint();
	private Path path = new Path();
	
	float center_x, center_y;
	private int width, height;
	private String text;
	private float radius, x;
	private boolean isCircle;
	private int textColor;
	private int strokeColor;
	private int strokeWidth;
	private String textFont;
	private int textSize;
	
	

	public TextCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Integer division drops the half pixel for odd sizes; a width of 101 gives center_x 50.
        center_x = width/2;
        center_y = height/2;
        
        paint.setTextSize(textSize);
        paint.setStyle(Style.FILL);
        paint.setColor(textColor);
        // The font is loaded from the system font folder on every draw, so textFont must be a bare
        // file name without the .ttf suffix.
        paint.setTypeface(Typeface.createFromFile("/system/fonts/" + textFont + ".ttf"));
        
        paintStroke.setTextSize(textSize);
        paintStroke.setColor(strokeColor);
        paintStroke.setStyle(Style.STROKE);
        paintStroke.setStrokeWidth(strokeWidth);
        paintStroke.setTypeface(Typeface.createFromFile("/system/fonts/" + textFont + ".ttf"));

		x = paint.measureText(text);
		if(isCircle) {
			// 6.28 approximates 2π, so the circumference equals the text width; a text width of
			// 314 gives a radius of 50.
			radius = (float) (x / 6.28);
			// Resetting keeps only this draw's circle in the path, not the circles added by
			// earlier draws.
			path.reset();
			path.addCircle(center_x, center_y, radius, Path.Direction.CW);
			
			// Stroke is drawn before fill so the fill covers the inner half of the outline; both
			// offsets are 180/x, so a text width of 360 shifts the text 0.5 px along and off the
			// path.
			canvas.drawTextOnPath(text, path, 180f/x, 180f/x, paintStroke);
			canvas.drawTextOnPath(text, path, 180f/x, 180f/x, paint);
		} else {
			// Straight text starts at the left edge with its baseline on the vertical center.
			canvas.drawText(text, 0, center_y, paintStroke);
			canvas.drawText(text, 0, center_y, paint);
		}
        
    }
	
	/**
	 * This paint gets only the text size and keeps the default typeface, so the measured length
	 * can differ from the width drawn with a chosen font.
	 */
	private Paint p = new Paint();
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		p.setTextSize(textSize);
		float length = p.measureText(text);
		float radi = (float) ( length / 6.28);
		
		// The side is three radii, or 1.5 diameters: a text length of 628 gives radi 100 and w
		// 300.
		int w = (int) (6f*radi/2);
		
		// In straight mode the view is twice the text length wide and three text sizes tall; a
		// length of 200 at size 30 gives 400 by 90.
		if(isCircle) { 
			 // square view sized from the radius of the text circle
		     setMeasuredDimension(w,w);
		} else {
			// must consider the text size when measure dimension
			setMeasuredDimension((int) (2*length), 3*textSize);
		}
	}

	/**
	 * None of these setters requests a new layout or redraw, so a change shows only on the next
	 * measure or draw pass.
	 */
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	
	public void setTextFont(String textFont) {
		this.textFont = textFont;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCircle(boolean isCircle) {
		this.isCircle = isCircle;
	}

	
}
