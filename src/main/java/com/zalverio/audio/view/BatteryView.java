package com.zalverio.audio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zalverio.audio.R;

/**
 * Battery icon: a bitmap border stretched over the whole view, with a green bar filled up from the
 * bottom in proportion to mValue.
 */
public class BatteryView extends View {
    public Paint mFillPaint;
    public Paint mBorderPaint;
    public Bitmap mBitmap;

    public float mLeft;
    public float mRight;
    public float mBottom;

    public float mBarHeight;

    /**
     * Percent from 0 to 100, used as given with no clamping.
     */
    public int mValue = 100;
    public int mWidth;
    public int mViewHeight;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        initPaint();
    }

    private void initPaint() {
        mFillPaint = new Paint();
        //指定是否使用抗锯齿功能，如果使用，则边缘尖酸，使得处理后的图形变得光滑
        mFillPaint.setAntiAlias(true);
        //设置画笔的样式为填充
        mFillPaint.setStyle(Paint.Style.FILL);
        //当画笔样式为STROKE或FILL_OR_SROKE时，设置笔触的粗细度
        mFillPaint.setStrokeWidth(6);
        //设置效果，参数为颜色
        mFillPaint.setColor(Color.rgb(26, 205, 76));


        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_battery_border);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先指定图片截取区间，参数1代表图片的左边距，参数2代表图片的上边距
        // 参数3代表图片的右边距，参数4代表图片的底边距
        Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        //再指定控件的绘制区间，参数1代表控件的左边距，参数2代表控件的上边距
        //参数3代表控件的右边距，参数4代表控件的底边距
        Rect dst = new Rect(0, 0, mWidth, mViewHeight);
        //绘制图片
        canvas.drawBitmap(mBitmap, src, dst, mBorderPaint);

        // Top edge of the fill bar. With mViewHeight 250, mBottom 25.4, mBarHeight 185 and mValue
        // 50: y = 250 − 25.4 − 92.5 ≈ 132.1.
        float y = mViewHeight - mBottom - (mBarHeight * mValue) / 100f;
        canvas.drawRect(new Rect((int) (mLeft), (int) y, (int) (mWidth - mRight), (int) (mViewHeight - mBottom)), mFillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        // Insets scale with the measured size. Example: 143 px wide and 250 px tall gives mLeft ≈
        // 36.4, mRight and mBottom ≈ 25.4, mBarHeight = 185.
        mLeft = (float) ((mWidth * 3.65) / 14.33);
        mRight = (float) ((mWidth * 2.55) / 14.33);
        mBottom = (float) ((mWidth * 2.55) / 14.33);
        mBarHeight = (float) ((mViewHeight * 18.50) / 25.0f);
    }

    public void setBatteryValue(int value) {
        this.mValue = value;
        // Unlike invalidate, postInvalidate may be called off the UI thread.
        postInvalidate();
    }
}
