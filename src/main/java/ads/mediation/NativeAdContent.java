/*
 * Mutable holder for one native ad's assets (headline, body, images, icon, call to action,
 * advertiser, store, price, rating, media and ad views) and its tracking flags, filled through
 * setters and read through getters. Subclasses must implement trackViews to attach tracking to the
 * rendered views. They may also override the empty untrackView, handleClick and recordImpression
 * hooks and the duration and time getters, which return zero. Most setters and getters are final,
 * so subclasses cannot change how the assets are stored.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import ads.VideoController;
import formats.NativeImage;

public abstract class NativeAdContent {
    private VideoController videoController;
    private boolean hasVideoContent;
    /**
     * Both override flags start false. This class only stores them and returns them from the
     * getters; nothing here acts on them.
     */
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    private Object trackingObject;
    private View adView;
    private View mediaView;
    private String headline;
    /**
     * A raw List, so element types are not checked; it stays null until setImages is called.
     */
    private List images;
    private String body;
    private NativeImage icon;
    private String callToAction;
    private String advertiser;
    private String store;
    private String price;
    /**
     * Boxed so that null can mean no rating. getStarRating returns it as is, so callers must check
     * for null before unboxing.
     */
    private Double starRating;
    /**
     * Starts as an empty Bundle so getExtras is non-null by default; setExtras replaces the
     * reference and does not reject null.
     */
    private Bundle extras = new Bundle();
    /**
     * Defaults to 0; getMediaContentAspectRatio returns it and is not final, so a subclass may
     * report another value.
     */
    private float mediaContentAspectRatio;

    public NativeAdContent() {
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setImages(List images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(NativeImage icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Subclasses must supply this. It gets the ad's view plus an assets map and a non-clickable
     * assets map, with raw key and value types.
     */
    public abstract void trackViews(View adView, Map assets, Map nonClickableAssets);

    /**
     * Empty default hooks: untrackView, handleClick and recordImpression do nothing unless a
     * subclass overrides them.
     */
    public void untrackView(View adView) {
    }

    public void handleClick() {
    }

    public void recordImpression(View target) {
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /**
     * Unlike the asset setters, this is not final, so a subclass may intercept assignment of the
     * ad view.
     */
    public void setAdView(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public final String getHeadline() {
        return headline;
    }

    public final List getImages() {
        return images;
    }

    public final String getBody() {
        return body;
    }

    public final NativeImage getIcon() {
        return icon;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final String getStore() {
        return store;
    }

    public final String getPrice() {
        return price;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final View getMediaView() {
        return mediaView;
    }

    public boolean hasVideoContentFlag() {
        return hasVideoContent;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public final VideoController getVideoController() {
        return videoController;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public final Object getTrackingObject() {
        return trackingObject;
    }

    public final void setTrackingObject(Object trackingObject) {
        this.trackingObject = trackingObject;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    /**
     * Both playback getters return 0 by default; subclasses can override them.
     */
    public float getDuration() {
        return 0.0F;
    }

    public float getCurrentTime() {
        return 0.0F;
    }
}
