// Stand-in for ScalableVideoView (com.yqritc:android-scalablevideoview, not served): a TextureView
// that plays a video through a MediaPlayer and scales it to fill the view, cropping the overflow.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private boolean prepared;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRawData(int rawResId) throws IOException {
        Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawResId);
        if (player == null) {
            player = new MediaPlayer();
            player.setOnVideoSizeChangedListener((mp, width, height) -> scaleToFill(width, height));
            if (isAvailable()) player.setSurface(new Surface(getSurfaceTexture()));
        } else {
            player.reset();
        }
        prepared = false;
        player.setDataSource(getContext(), uri);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void prepare(MediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            listener.onPrepared(mp);
        });
        player.prepareAsync();
    }

    public void start() {
        if (prepared) player.start();
    }

    public void pause() {
        if (isPlaying()) player.pause();
    }

    public void stop() {
        if (prepared) player.stop();
        prepared = false;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    /**
     * The video is always scaled to fill the view and the overflow is cropped, because the stub
     * has no scale type to choose. The library's ScalableVideoView instead takes its scaling mode
     * from setScalableType or from its layout attribute.
     */
    private void scaleToFill(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.max((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale * videoWidth / getWidth(), scale * videoHeight / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) player.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (player != null) scaleToFill(player.getVideoWidth(), player.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (player != null) player.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
