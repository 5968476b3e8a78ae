/*
 * Carries an ad request's settings, filled through the nested Builder, since the slot itself has
 * no setters.
 */
package com.dradalor.ytxads;

/**
 * What an ad request asks for: the slot id and the picture size (given height first).
 */
public class YTXAdSlot {
    private String adId;
    private boolean supportDeepLink;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    /**
     * nativeAdType has no Builder setter, so it stays 0 on every built slot.
     */
    private int nativeAdType;

    public String getAdId() {
        return adId;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public static class Builder {
        /**
         * The Builder writes into one slot and build returns that same object, so setter calls
         * made after build still change the built slot.
         */
        private final YTXAdSlot slot = new YTXAdSlot();

        public Builder setCodeId(String codeId) {
            slot.adId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        /**
         * Height comes first: setImageAcceptedSize(720, 1280) stores height 720 and width 1280.
         */
        public Builder setImageAcceptedSize(int height, int width) {
            slot.imgAcceptedHeight = height;
            slot.imgAcceptedWidth = width;
            return this;
        }

        public YTXAdSlot build() {
            return slot;
        }
    }
}
