package com.solnevex.library.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that folds long text to a few lines ending in "...展开". Tapping it unfolds the full
 * text; when it may fold again ({@link #setCanFoldAgain(boolean)}, true by default) the full text
 * ends in "收起" and another tap folds it back.
 */
public class FolderTextView extends TextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String UNFOLD_TEXT = "展开";
    private static final String FOLD_TEXT = "收起";
    private static final int TIP_COLOR = 0xFF3F8CFF;

    // Not initialised in declarations: TextView's constructor calls setText before field
    // initialisers would run.
    private CharSequence mFullText;
    private boolean mUnfolded;
    private boolean mInternalSet;
    private boolean mOverflow;
    private boolean mCanFoldAgain;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCanFoldAgain = true;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mOverflow) {
                    return;
                }
                if (!mUnfolded) {
                    mUnfolded = true;
                    reflow();
                } else if (mCanFoldAgain) {
                    mUnfolded = false;
                    reflow();
                }
            }
        });
    }

    /**
     * Whether the text can be folded again after it was unfolded.
     */
    public void setCanFoldAgain(boolean canFoldAgain) {
        mCanFoldAgain = canFoldAgain;
        reflow();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInternalSet) {
            mFullText = text == null ? "" : text;
            mUnfolded = false;
            super.setText(text, type);
            if (getWidth() > 0) {
                reflow();
            }
            return;
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Changing the text inside a layout pass is not allowed, so do it afterwards.
            post(new Runnable() {
                @Override
                public void run() {
                    reflow();
                }
            });
        }
    }

    private void reflow() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mFullText == null || width <= 0) {
            return;
        }
        mOverflow = makeLayout(mFullText, width).getLineCount() > FOLD_LINES;
        CharSequence shown;
        if (!mOverflow) {
            shown = mFullText;
        } else if (!mUnfolded) {
            shown = buildFolded(width);
        } else if (mCanFoldAgain) {
            shown = withTip(mFullText, " " + FOLD_TEXT, FOLD_TEXT);
        } else {
            shown = mFullText;
        }
        mInternalSet = true;
        try {
            super.setText(shown, BufferType.SPANNABLE);
        } finally {
            mInternalSet = false;
        }
    }

    /** The longest start of the text that, followed by "...展开", fits in FOLD_LINES lines. */
    private CharSequence buildFolded(int width) {
        String tail = ELLIPSIS + UNFOLD_TEXT;
        int end = makeLayout(mFullText, width).getLineEnd(FOLD_LINES - 1);
        while (end > 0) {
            CharSequence head = trimEnd(mFullText.subSequence(0, end));
            CharSequence candidate = withTip(head, tail, UNFOLD_TEXT);
            if (makeLayout(candidate, width).getLineCount() <= FOLD_LINES) {
                return candidate;
            }
            end--;
        }
        return withTip("", tail, UNFOLD_TEXT);
    }

    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    private static CharSequence withTip(CharSequence text, String tail, String tip) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(tail);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(TIP_COLOR), end - tip.length(), end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
