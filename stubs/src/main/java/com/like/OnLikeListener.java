/* Stand-in for com.like's listener (see LikeButton): hears a tap that likes or unlikes. */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
