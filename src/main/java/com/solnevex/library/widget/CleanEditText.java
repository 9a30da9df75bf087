package com.solnevex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its right end while it holds text, and a bottom line unless
 * turned off.
 */
public class CleanEditText extends EditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean needBomLine = true;

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffcccccc);
        paint.setStrokeWidth(2);
        paint.setTextSize(getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setNeedBomLine(boolean needBomLine) {
        this.needBomLine = needBomLine;
        invalidate();
    }

    private int clearWidth() {
        return (int) paint.measureText("×") + getPaddingRight() + 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int right = getScrollX() + getWidth();
        if (length() > 0 && isEnabled()) {
            canvas.drawText("×", right - clearWidth() + 10, getBaseline(), paint);
        }
        if (needBomLine) {
            canvas.drawLine(getScrollX(), getHeight() - 1, right, getHeight() - 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && event.getX() > getWidth() - clearWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
