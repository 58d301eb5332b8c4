/*
 * Drives LWPService's engine on a HostSurface, advancing the main looper clock by hand so each
 * frame's timing is exact. The tests check three things: frames cycle through the thirty drawables
 * in order and stop being scheduled while hidden or after destroy; a drag draws a white circle
 * until release; and SamaSizeValue picks the scale held in the engine's matrix.
 */
package com.quadarel.painface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LWPServiceTest {
    private LWPService service;

    @Before
    public void setUp() {
        service = Robolectric.setupService(LWPService.class);
    }

    private void setPreference(String key, String value) {
        // commit writes synchronously, so the engine has reacted to the change before the next
        // assertion.
        service.getSharedPreferences(LWPService.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    @Test
    public void framesLoopInOrderCentredOnBlackAndStopWhileHiddenOrDestroyed() throws Exception {
        setPreference("SamaSizeValue", "1");
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // Each frame is known by its top-left colour, so the thirty must differ, and n0000 + i
            // relies on the ids being consecutive.
            colours.add(BitmapFactory.decodeResource(service.getResources(), R.drawable.n0000 + i).getPixel(0, 0));
        }
        WallpaperService.Engine engine = service.onCreateEngine();
        // A 48x64 frame kept in ratio on 480x1280 is 480x640, with black above and below.
        HostSurface surface = HostSurface.attach(engine, 480, 1280);
        engine.onVisibilityChanged(true);
        // At the default 8 frames a second a frame is due every 125 ms. 58 periods plus 10 ms
        // bring the posts to the 60 checked below, exactly two loops, and stop short of the next
        // frame.
        idleMainLooper(58 * 125 + 10, TimeUnit.MILLISECONDS);

        List<Integer> shown = new ArrayList<>();
        for (int colour : surface.shownCentres) {
            // indexOf gives -1 for a centre that matches no frame, such as letterbox black.
            shown.add(colours.indexOf(colour));
        }
        List<Integer> twoLoops = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            twoLoops.add(i % 30);
        }
        assertEquals(twoLoops, shown);
        // (240, 100) lies in the top black band, above row 320.
        assertEquals(Color.BLACK, surface.screen.getPixel(240, 100));

        engine.onVisibilityChanged(false);
        idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(60, surface.shownCentres.size());
        // A zero time means nothing is queued on the main looper, so the frame loop was
        // unscheduled rather than merely skipping draws.
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());

        engine.onVisibilityChanged(true);
        idleMainLooper(125, TimeUnit.MILLISECONDS);
        // More than 61 means at least two new frames within 125 ms: one on becoming visible and
        // one on the tick.
        assertTrue(surface.shownCentres.size() > 61);
        engine.onDestroy();
        idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void dragShowsCircleUntilReleased() throws Exception {
        WallpaperService.Engine engine = service.onCreateEngine();
        HostSurface surface = HostSurface.attach(engine, 480, 640);
        engine.onVisibilityChanged(true);

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 300, 0));
        idleMainLooper(125, TimeUnit.MILLISECONDS);
        // The sample sits 80 px right of the touch point, inside the drawn circle.
        assertTrue(isWhite(surface.screen.getPixel(200 + 80, 300)));

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 300, 0));
        idleMainLooper(125, TimeUnit.MILLISECONDS);
        assertFalse(isWhite(surface.screen.getPixel(200 + 80, 300)));
    }

    /** Every frame is a full hue, with one channel at 0; the circle's edge blends a little. */
    private static boolean isWhite(int pixel) {
        return Math.min(Color.red(pixel), Math.min(Color.green(pixel), Color.blue(pixel))) > 0xF0;
    }

    private static void assertScale(LWPService.SamaEngine engine, float x, float y) {
        float[] values = new float[9];
        engine.mMatrix.getValues(values);
        assertEquals(x, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(y, values[Matrix.MSCALE_Y], 0.001f);
    }

    @Test
    public void sizeValueChoosesScaling() throws Exception {
        LWPService.SamaEngine engine = (LWPService.SamaEngine) service.onCreateEngine();
        // Frames are 48x64: a 480x1280 surface is portrait for them (10 < 20). Each new size
        // draws a frame, so later sizes and settings come while that frame's slot is empty.
        HostSurface.attach(engine, 480, 1280);
        // Stretch gives 480/48 = 10 across and 1280/64 = 20 down.
        assertScale(engine, 10, 20);

        setPreference("SamaSizeValue", "1");
        assertScale(engine, 10, 10);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1280, 480);
        // In landscape, keep ratio takes min(1280/48 ≈ 26.7, 480/64 = 7.5) = 7.5.
        assertScale(engine, 7.5f, 7.5f);

        setPreference("SamaSizeValue", "2");
        // Value 2 draws frames at their own size.
        assertScale(engine, 1, 1);

        // Another value leaves the matrix and becomes keep aspect ratio on the next call.
        setPreference("SamaSizeValue", "7");
        assertScale(engine, 1, 1);
        // sizeRefit reads 1, the keep-ratio code, while the matrix keeps the old scale until the
        // next surface change.
        assertEquals(1, service.sizeRefit);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1280, 480);
        assertScale(engine, 7.5f, 7.5f);
    }
}
