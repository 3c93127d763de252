/*
 * Extends the platform path: moveTo and lineTo pass straight to it, and each point is also stored
 * in a list while the static debug flag is on.
 */
package com.lordalio.module.read.view;

import android.graphics.Canvas;

import java.util.Vector;

public class Path extends android.graphics.Path {

    private Vector<float[]> points = new Vector<float[]>();

    private static final boolean debug = false;

    public void moveTo(float x, float y) {
        if (debug) {
            points.add(new float[] { x, y });
        }

        super.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        if (debug) {
            points.add(new float[] { x, y });
        }

        super.lineTo(x, y);
    }

    public void draw(Canvas canvas, int offset) {
    }

    public String toString() {
        return super.toString();
    }

}
