/*
 * Wraps a captured bitmap as a UMImage and shares it to WeChat through Umeng's ShareAction. It
 * attaches a ShareResultListener that closes the activity's loading indicator when the share ends.
 */
package com.mg.aibkzj.activity.mine;

import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareImageTask implements Runnable {

        /**
         * Package-visible so ShareResultListener can reach the activity through this task.
         */
        final WeChatServiceActivity activity;

        final Bitmap bitmap;

        ShareImageTask(final WeChatServiceActivity activity, final Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;

        }

        @Override
        public void run() {
            final UMImage image = new UMImage(this.activity, this.bitmap);
            new ShareAction(this.activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image).setCallback(new ShareResultListener(this))
                    .share();
        }
    }
