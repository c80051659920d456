// Stand-in for the StarrySky music player library (com.lzx.starrysky), written for this project.
package com.lzx.starrysky.notification;

/** The play notification: the activity it opens and its small icon. */
public class NotificationConfig {
    private final String targetClass;
    private final int smallIconRes;

    private NotificationConfig(Builder builder) {
        targetClass = builder.targetClass;
        smallIconRes = builder.smallIconRes;
    }

    public String getTargetClass() { return targetClass; }
    public int getSmallIconRes() { return smallIconRes; }

    public static class Builder {
        private String targetClass;
        private int smallIconRes;

        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public Builder setSmallIconRes(int smallIconRes) {
            this.smallIconRes = smallIconRes;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
