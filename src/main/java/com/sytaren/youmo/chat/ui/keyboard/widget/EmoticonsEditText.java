package com.sytaren.youmo.chat.ui.keyboard.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The chat input. Emoticons are unicode characters, so they are kept and shown as plain text.
 */
public class EmoticonsEditText extends AppCompatEditText {

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the emoticon in place of the selection (or at the cursor). */
    public void insertEmoticon(String emoticon) {
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        getEditableText().replace(Math.min(start, end), Math.max(start, end), emoticon);
    }
}
