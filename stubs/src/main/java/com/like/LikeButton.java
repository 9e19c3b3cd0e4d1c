/*
 * Stand-in for the like button of com.github.jd-alexander:LikeButton (com.like), which no registry
 * serves: a heart that is red while liked and grey otherwise. A tap flips it and tells the
 * listener, as the library's button does.
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LikeButton extends TextView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("♥");
        setTextSize(28);
        setGravity(Gravity.CENTER);
        setContentDescription("like");
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) listener.liked(this); else listener.unLiked(this);
        });
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setTextColor(liked ? Color.rgb(229, 57, 53) : Color.rgb(158, 158, 158));
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }
}
