/*
 * Carries the reward a rewarded video reported; the builder fills one instance field by field, and
 * build hands that instance back.
 */
package com.dravator.sdk.ad.framework.adinfo;

import java.util.HashMap;

/** The reward a rewarded video reported: whether it was verified, what and how much. */
public class RewardItem {
    /**
     * Only a true verify lets AdManager's reward flow ask the server for the reward.
     */
    public boolean verify;
    public String rewardType;
    public int rewardValue;
    public int code;
    public String message;
    public HashMap<String, Object> customData;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build returns this same object, not a copy, so setters called after build still change
         * the item returned earlier. Fields never set keep Java defaults: false, 0 or null.
         */
        private final RewardItem item = new RewardItem();

        public Builder setVerify(boolean verify) {
            item.verify = verify;
            return this;
        }

        public Builder setRewardType(String rewardType) {
            item.rewardType = rewardType;
            return this;
        }

        public Builder setRewardValue(int rewardValue) {
            item.rewardValue = rewardValue;
            return this;
        }

        public Builder setCode(int code) {
            item.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            item.message = message;
            return this;
        }

        public Builder setCustomData(HashMap<String, Object> customData) {
            item.customData = customData;
            return this;
        }

        public RewardItem build() {
            return item;
        }
    }
}
