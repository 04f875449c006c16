/*
 * Receives the outcome of a WeChat share started by ShareImageTask, reaching the activity through
 * the task's field. On cancel, error or success it dismisses the loading indicator that
 * saveOrShare showed.
 */
package com.mg.aibkzj.activity.mine;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

        final ShareImageTask task;

        ShareResultListener(final ShareImageTask task) {
            this.task = task;
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            this.task.activity.dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            this.task.activity.dismissLoading();
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            this.task.activity.dismissLoading();
        }

        /**
         * Left empty because the loading indicator is already showing before the share begins.
         */
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

    }
