package peltevo.game.jackorbetterAd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import peltevo.game.opengl.OpenGLSurfaceView;

/**
 * Plays the device's GPU for a GameView, which gets no surface under Robolectric: it drives the
 * renderer with a GL10 that hands out texture ids and records the last frame's calls, and it
 * touches the surface view as a finger would.
 */
final class Gpu {
    final List<String> calls = new ArrayList<>();
    private final OpenGLSurfaceView view;
    private int nextTexture = 1;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("glGenTextures")) {
                    for (int i = 0; i < (int) args[0]; i++) {
                        ((int[]) args[1])[(int) args[2] + i] = nextTexture++;
                    }
                }
                calls.add(method.getName() + Arrays.toString(args));
                return null;
            });

    Gpu(GameView game) {
        view = game.mGLSurfaceView;
        view.onSurfaceCreated(gl, null);
        view.onSurfaceChanged(gl, 640, 360);
    }

    /** One frame, a little over 10 ms after the last, then the texts it posted. */
    void frame() {
        try {
            Thread.sleep(12);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        calls.clear();
        view.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Frames until done holds; the game's clocks tick in real time. */
    void framesUntil(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            frame();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in 400 frames");
        }
    }

    void tap(float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    boolean drew(String call) {
        return calls.contains(call);
    }

    /** How often the last frame made call. */
    int count(String call) {
        return (int) calls.stream().filter(call::equals).count();
    }
}
