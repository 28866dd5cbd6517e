/*
 * Narrows the return type of RequestBuilder's chainable methods to GlideRequest, so a chain of
 * calls keeps this type from load to the final option. Except for getDownloadOnlyRequest, every
 * override calls the superclass method and casts the result, with no option logic of its own. New
 * requests come from the two package-private constructors: GlideRequests.as uses the first, and
 * the second copies an existing builder under another transcode class. The casts hold because the
 * superclass returns this builder, or a clone of it when autoClone is on, and a clone keeps the
 * runtime class GlideRequest.
 */
package com.norbeto.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Provides an API that is the same as {@link RequestBuilder}, but returns {@link GlideRequest}
 * from every chained call.
 *
 * @param <TranscodeType> The type of resource that will ultimately be loaded.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
@SuppressWarnings("unchecked")
@Override
protected GlideRequest<File> getDownloadOnlyRequest() {
		// The copying constructor takes this builder's settings under the File type, and
		// DOWNLOAD_ONLY_OPTIONS are then applied to that copy rather than to this builder.
		return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
		}

@Override
public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> options) {
		return (GlideRequest<TranscodeType>) super.transition(options);
		}

@Override
public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		// The superclass rejects values below 0 or above 1 with an IllegalArgumentException. For
		// example, 0.5 loads at half the target's width and height.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
		}

@Override
public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
		}

@Override
public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		// With true, a load that misses the memory and disk caches fails instead of fetching from
		// the source.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
		}

/**
 * GlideRequests.as uses this constructor to start a fresh request bound to its Glide instance,
 * request manager and context for the requested resource class.
 */
GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
		}

/**
 * Copies another builder's settings under a new transcode class. getDownloadOnlyRequest uses it to
 * turn this builder into a File request.
 */
GlideRequest(@NonNull Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
		super(transcodeClass, other);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> error(int resourceId) {
		// Shows a fixed drawable resource when the load fails. The overloads taking a model or a
		// RequestBuilder instead start another request.
		return (GlideRequest<TranscodeType>) super.error(resourceId);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> priority(Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> placeholder(int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> fallback(Drawable drawable) {
		// The fallback is shown when the model is null, which is a separate case from a failed
		// load.
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> fallback(int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> error(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> override(int width, int height) {
		// Decodes for this exact pixel size instead of the target view's size. For example,
		// override(200, 100) decodes for a 200 by 100 target.
		return (GlideRequest<TranscodeType>) super.override(width, height);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> override(int size) {
		// Same as passing size for both width and height, so override(64) asks for a 64 by 64
		// image.
		return (GlideRequest<TranscodeType>) super.override(size);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> signature(Key signature) {
		// The key becomes part of the cache key, so changing it makes later loads miss entries
		// cached under the old key.
		return (GlideRequest<TranscodeType>) super.signature(signature);
		}

@SuppressWarnings("unchecked")
@Override
public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
		// Stores a typed value under its Option key. A later set with the same Option replaces the
		// earlier value.
		return (GlideRequest<TranscodeType>) super.set(option, value);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
		return (GlideRequest<TranscodeType>) super.decode(resourceClass);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		// The time is in microseconds, so 2000000 picks the frame at two seconds.
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> format(DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> timeout(int timeoutMs) {
		// The limit is in milliseconds, so 5000 allows five seconds for the fetch.
		return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> optionalCenterCrop() {
		// The optional variants skip resource types they have no transformation for. The plain
		// variants such as centerCrop make the load fail for those types instead.
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
		}

@SuppressWarnings({ "unchecked", "varargs" })
@Override
public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
		// The transformations run in the given order, each working on the output of the one
		// before.
		return (GlideRequest<TranscodeType>) super.transform(transformations);
		}

@SuppressWarnings({ "unchecked", "varargs" })
@Deprecated
@Override
public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
		}

@SuppressWarnings("unchecked")
@Override
public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
		}

@SuppressWarnings("unchecked")
@Override
public <Y> GlideRequest<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
		}

@Override
public GlideRequest<TranscodeType> dontTransform() {
		// Clears the transformations set earlier in this chain, including those added by options
		// applied before this call.
		return (GlideRequest<TranscodeType>) super.dontTransform();
		}

@Override
public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
		}

@Override
public GlideRequest<TranscodeType> lock() {
		// Once locked, further option calls throw unless they are made on a clone. autoClone locks
		// as well, but makes each later call work on a copy instead.
		return (GlideRequest<TranscodeType>) super.lock();
		}

@Override
public GlideRequest<TranscodeType> autoClone() {
		return (GlideRequest<TranscodeType>) super.autoClone();
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
		// Values set in options override this builder's current ones, and values options leaves
		// unset are kept.
		return (GlideRequest<TranscodeType>) super.apply(options);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
		}

@SuppressWarnings({ "unchecked", "varargs" })
@SafeVarargs
@Override
public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
		}

@SuppressWarnings("unchecked")
@Deprecated
@Override
public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// Loads the same model again at this fraction of the target size as a preview. For
		// example, 0.25 gives a quarter-size thumbnail.
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> error(Object model) {
		return (GlideRequest<TranscodeType>) super.error(model);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
		// The given request runs only if this one fails, so a different model or different options
		// can be tried.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
		// listener replaces any listeners set before, while addListener below keeps them and adds
		// this one.
		return (GlideRequest<TranscodeType>) super.listener(listener);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.addListener(listener);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(Bitmap bitmap) {
		// Each load overload records the model on this builder and returns it. Nothing is fetched
		// until the request is started into a target.
		return (GlideRequest<TranscodeType>) super.load(bitmap);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
		}

@SuppressWarnings("unchecked")
@Deprecated
@Override
public GlideRequest<TranscodeType> load(URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(byte[] model) {
		// Unless caching was configured earlier in the chain, the superclass turns off both disk
		// and memory caching for byte array models.
		return (GlideRequest<TranscodeType>) super.load(model);
		}

@SuppressWarnings("unchecked")
@Override
public GlideRequest<TranscodeType> load(Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
		}

@NonNull
@Override
public GlideRequest<TranscodeType> clone() {
		// Returns a copy whose options can be changed without affecting this builder, which is how
		// a locked builder is reused.
		return (GlideRequest<TranscodeType>) super.clone();
		}
		}
