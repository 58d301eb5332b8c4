/*
 * Acts as the wallpaper host in engine tests. attach puts this holder into the engine by
 * reflection and replays the host's lifecycle calls. After that, every frame the engine locks is
 * painted into one shared bitmap, and tests read the order of posted frames from shownCentres and
 * the last image from screen.
 */
package com.quadarel.painface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for an engine: a surface whose canvas draws into {@link #screen}. Each
 * posted canvas counts as a shown frame.
 */
class HostSurface extends BaseSurfaceHolder {
    final Bitmap screen;
    /**
     * Holds one ARGB centre pixel per post, in post order.
     */
    final List<Integer> shownCentres = new ArrayList<>();

    private HostSurface(int width, int height) {
        screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Hands the engine this surface as the host would: created, then sized. */
    static HostSurface attach(WallpaperService.Engine engine, int width, int height) throws Exception {
        HostSurface surface = new HostSurface(width, height);
        // Afterwards getSurfaceHolder() returns this surface, and getDeclaredField throws if the
        // framework field is not named mSurfaceHolder.
        Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        holder.setAccessible(true);
        holder.set(engine, surface);
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, width, height);
        return surface;
    }

    @Override
    public Canvas lockCanvas() {
        // Each lock gives a new Canvas over the same bitmap, so pixels the engine leaves unpainted
        // keep the previous frame.
        return new Canvas(screen);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        // On 480x1280 this samples (240, 640), inside a kept-ratio frame's band of rows 320 to
        // 960.
        shownCentres.add(screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2));
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
