package com.norbeto.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link RequestManager} that returns {@link GlideRequest} and keeps its request
 * options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
/**
 * Request manager that hands out GlideRequest builders. Its lifecycle drives when the requests it
 * owns pause, resume and clear.
 */
public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
@NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
		}

@NonNull
@CheckResult
@Override
public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Every typed request in this class is built here. That is why the casts in asBitmap,
		// asGif, asDrawable, load, download and asFile to GlideRequest hold.
		return new GlideRequest<>(glide, this, resourceClass, context);
		}

@NonNull
@CheckResult
@Override
public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
// The method is synchronized to match the superclass. The cast holds because the superclass
// returns this same manager.
final GlideRequests boundRequests = (GlideRequests) super.applyDefaultRequestOptions(options);
return boundRequests;
		}

@NonNull
@CheckResult
@SuppressWarnings("unchecked")
@Override
public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
// Replaces the default options rather than merging them. The stored value passes through
// setRequestOptions below, so it ends up as GlideOptions.
final GlideRequests boundRequests = (GlideRequests) super.setDefaultRequestOptions(options);
return boundRequests;
		}

@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
return (GlideRequests) super.addDefaultRequestListener(listener);
		}

@NonNull
@CheckResult
@SuppressWarnings("unchecked")
@Override
public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
		}

@NonNull
@CheckResult
@SuppressWarnings("unchecked")
@Override
public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
		}

@NonNull
@CheckResult
@Override
public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(Bitmap)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(Drawable)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(String)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(Uri)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(File)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable File file) {
		return (GlideRequest<Drawable>) super.load(file);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(Integer)
 */
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(URL)
 */
@Deprecated
@CheckResult
@SuppressWarnings("unchecked")
@NonNull
@Override
public GlideRequest<Drawable> load(@Nullable URL url) {
		return (GlideRequest<Drawable>) super.load(url);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(byte[])
 */
@CheckResult
@SuppressWarnings("unchecked")
@Override
@NonNull
public GlideRequest<Drawable> load(@Nullable byte[] model) {
		return (GlideRequest<Drawable>) super.load(model);
		}

/**
 * @return a {@link GlideRequest} with {@link Drawable} as the transcoded resource class.
 * @see RequestManager#load(Object)
 */
@CheckResult
@SuppressWarnings("unchecked")
@Override
@NonNull
public GlideRequest<Drawable> load(@Nullable Object model) {
		return (GlideRequest<Drawable>) super.load(model);
		}

/**
 * @return a {@link GlideRequest} with {@link File} as the transcoded resource class.
 * @see RequestManager#downloadOnly()
 */
@CheckResult
@Override
@NonNull
public GlideRequest<File> downloadOnly() {
		// The request yields a File rather than a decoded image, with the download-only options
		// applied.
		return (GlideRequest<File>) super.downloadOnly();
		}

/**
 * @return a {@link GlideRequest} with {@link File} as the transcoded resource class.
 * @see RequestManager#download(Object)
 */
@CheckResult
@Override
@NonNull
public GlideRequest<File> download(@Nullable Object model) {
		return (GlideRequest<File>) super.download(model);
		}

/**
 * @return a {@link GlideRequest} with {@link File} as the transcoded resource class.
 * @see RequestManager#asFile()
 */
@CheckResult
@Override
@NonNull
public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
		}

/**
 * Keeps the stored defaults of type GlideOptions. An instance that is already GlideOptions is
 * stored as given.
 */
@Override
protected void setRequestOptions(@NonNull RequestOptions toSet) {
		if (toSet instanceof GlideOptions) {
		super.setRequestOptions(toSet);
		} else {
		// Copies the plain options onto a fresh GlideOptions, so toSet itself is left unchanged.
		super.setRequestOptions(new GlideOptions().apply(toSet));
		}
		}
		}
