/*
 * Animation that rocks its view back and forth around the view's center through one full sine
 * cycle, and hands out a single shared instance.
 */
package com.ixneren.reader.view.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {
	/**
	 * Created lazily on the first getInstance call and shared by every caller, so mWidth and
	 * mHeight hold the size from the latest initialize call.
	 */
	private static RotateAnimation rotateAnim;
	private int mWidth;
	private int mHeight;
	
	/**
	 * 单例
	 */
	public static RotateAnimation getInstance(){
		if (rotateAnim == null) {
			rotateAnim = new RotateAnimation();
		}
		return rotateAnim;
	}
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) { 
		this.mWidth = width; 
		this.mHeight = height; 
		super.initialize(width, height, parentWidth, parentHeight); 
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();
		// The angle is 10·sin(2πt) degrees, so t=0 gives 0, t=0.25 gives 10, t=0.5 gives 0 and
		// t=0.75 gives -10, pivoting on the half width and half height saved in initialize.
		matrix.setRotate((float)(10*Math.sin(interpolatedTime * 2 * Math.PI)), mWidth/2, mHeight/2);
		super.applyTransformation(interpolatedTime, t);
	}
}
