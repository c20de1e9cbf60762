/*
 * Glide bitmap transformation that center-crops the source to a square, paints it as a circle and
 * strokes a border ring on top. transform hands the work to createCircleBitmap. The border color,
 * kept only in borderPaint, and the border width feed the disk cache key, equals and hashCode, so
 * Glide reuses a cached result only when both settings match.
 */
package com.email.outlookmail.hotmail.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

  private static final String ID = "com.example.CircleBorderTransformation";
  /**
   * The disk cache key is the fixed ID followed by the border color and width.
   */
  private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

  /**
   * Stroke paint for the ring. Its color is also read back for the cache key, equals and hashCode.
   */
  private final Paint borderPaint = new Paint();
  private final float borderWidth;

  public CircleBorderTransformation(Context context, int borderColor, float borderWidth) {
    borderPaint.setColor(borderColor);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(borderWidth);
    borderPaint.setAntiAlias(true);
    this.borderWidth = borderWidth;
  }

  private Bitmap createCircleBitmap(BitmapPool pool, Bitmap source) {
    if (source == null) return null;

    // 1. Cắt ảnh thành hình vuông từ giữa
    int size = Math.min(source.getWidth(), source.getHeight());
    // These offsets center the crop; e.g. a 200x120 source gives size 120, x 40 and y 0.
    int x = (source.getWidth() - size) / 2;
    int y = (source.getHeight() - size) / 2;
    Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

    // 2. Tạo bitmap mới dạng hình tròn
    Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
    // Allocates a new bitmap if the pool yields none of this size and config.
    if (result == null) {
      result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(result);

    Paint paint = new Paint();
    // The shader bitmap is exactly the canvas size, so the circle samples it one-to-one with no
    // scaling.
    paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)); // vẽ ảnh vuông đã cắt
    paint.setAntiAlias(true);

    float cx = size / 2f;
    float cy = size / 2f;
    float radius = size / 2f;

    canvas.drawCircle(cx, cy, radius, paint);
    // A stroke is centered on its path, so shrinking the radius by half the width keeps the whole
    // ring inside the bitmap; e.g. size 100 and width 4 give radius 48 and a ring from 46 to 50.
    // It is drawn after the fill so the image cannot cover it.
    canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);

    return result;
  }


  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // Eight bytes: four for the color int, then four for the width float.
    messageDigest.update(ByteBuffer.allocate(8).putInt(borderPaint.getColor())
        .putFloat(borderWidth).array());
  }

  /**
   * Ignores outWidth and outHeight; each side of the result equals the source's shorter side.
   */
  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return createCircleBitmap(pool, toTransform);
  }


  /**
   * Two instances are equal when border color and width match; the hash uses the same fields,
   * which keeps equals and hashCode consistent.
   */
  @Override public boolean equals(Object o) {
    // instanceof rejects null and other types before either cast runs.
    return o instanceof CircleBorderTransformation
        && ((CircleBorderTransformation) o).borderPaint.getColor() == borderPaint.getColor()
        && Float.compare(((CircleBorderTransformation) o).borderWidth, borderWidth) == 0;
  }

  @Override public int hashCode() {
    return 1880602102 + 31 * (31 * borderPaint.getColor() + Float.floatToIntBits(borderWidth));
  }

}
