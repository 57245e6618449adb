/*
 * Builds a solid-colour triangle Drawable twice as wide as it is tall: the path becomes a
 * PathShape of the same size, which a ShapeDrawable wraps and then tints and sizes.
 */
package com.zennevel.mydriveapp.ui.view;

import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

public class TriangleDrawable {
  private final int width;
  private final int height;
  private final int color;

  public TriangleDrawable(int arrowSideLength, int color) {
    // With a side length of 10 the bounds are 20 by 10, so the apex at (10, 10) lands mid-width.
    this.width = arrowSideLength * 2;
    this.height = arrowSideLength;
    this.color = color;
  }

  public Drawable createDrawable() {
    Shape shape = createShape(width, height);

    ShapeDrawable shapeDrawable = new ShapeDrawable(shape);

    PorterDuff.Mode colorMode = PorterDuff.Mode.SRC_IN;
    // SRC_IN keeps the shape's coverage and replaces its colour with this one.
    shapeDrawable.setColorFilter(color, colorMode);
    shapeDrawable.setIntrinsicHeight(height);
    shapeDrawable.setIntrinsicWidth(width);

    return shapeDrawable;
  }

  private Shape createShape(int width, int height) {
    Path arrowPath = createTrianglePath(width, height);
    // The path's standard size matches its coordinates, so the triangle scales to whatever bounds
    // the drawable is given.
    return new PathShape(arrowPath, width, height);
  }

  // Downward triangle: top edge across the full width, apex at (height, height).
  private Path createTrianglePath(int width, int height) {
    Path trianglePath = new Path();
    trianglePath.moveTo(0, 0);
    trianglePath.lineTo(width, 0);
    trianglePath.lineTo(height, height);
    trianglePath.close();

    return trianglePath;
  }
}
