// Stand-in for the SpEdit library (com.sunhapper.x.spedit), written for this project: the app
// uses SpXEditText as a plain EditText.
package com.sunhapper.x.spedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A plain EditText here; SpEdit's adds span-aware editing.
 */
public class SpXEditText extends EditText {
    public SpXEditText(Context context) {
        super(context);
    }

    public SpXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
