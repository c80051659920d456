// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky;

import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.playback.Playback;
import com.lzx.starrysky.provider.MediaQueueProvider;

public class StarrySkyConfig {
    final Playback playback;
    final boolean openNotification;
    final NotificationConfig notificationConfig;
    final MediaQueueProvider mediaQueueProvider;

    private StarrySkyConfig(Builder builder) {
        playback = builder.playback;
        openNotification = builder.openNotification;
        notificationConfig = builder.notificationConfig;
        mediaQueueProvider = builder.mediaQueueProvider;
    }

    public static class Builder {
        private Playback playback;
        private boolean openNotification;
        private NotificationConfig notificationConfig;
        private MediaQueueProvider mediaQueueProvider;

        public Builder setPlayback(Playback playback) {
            this.playback = playback;
            return this;
        }

        public Builder isOpenNotification(boolean open) {
            this.openNotification = open;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public Builder setMediaQueueProvider(MediaQueueProvider provider) {
            this.mediaQueueProvider = provider;
            return this;
        }

        public StarrySkyConfig build() {
            return new StarrySkyConfig(this);
        }
    }
}
