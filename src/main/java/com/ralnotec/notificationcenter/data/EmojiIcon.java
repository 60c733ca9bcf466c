/*
 * Describes an emoji icon given by a resource id or by a URL; both public constructors leave
 * drawableId at -1.
 */
package com.ralnotec.notificationcenter.data;

import android.text.TextUtils;

public class EmojiIcon {
    String url;
    int iconId = -1;
    int drawableId = -1;

    EmojiIcon() {
        /**
         * Empty constructor for parceler
         */
    }

    public EmojiIcon(int iconId) {
        this.iconId = iconId;
    }

    public EmojiIcon(String url) {
        this.url = url;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Invalid only when all three sources are absent; for example, a null url with iconId 5 is
     * valid.
     */
    public boolean isValidIcon() {
        return !(TextUtils.isEmpty(url) && drawableId == -1 && iconId == -1);
    }
}
