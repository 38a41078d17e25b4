// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the player: it renders nothing. States: 1 idle,
// 3 ready after prepare, 4 ended; listeners hear e(playWhenReady, state) on each change. The position
// moves by seeks alone; end() is the media's end, announced from outside (the start, the tests).
package c.d.b.a;

import android.content.Context;
import android.os.Looper;

import c.d.b.a.d1.v;
import c.d.b.a.f1.d_2;
import c.d.b.a.h1.f;

import java.util.ArrayList;
import java.util.List;

public class t0 implements x, o {

    public final List<n0.a_2> listeners = new ArrayList<>();
    public v source;
    public int state = 1;
    public boolean playWhenReady;
    public long position;

    public t0(Context context, c.d.b.a.v renderersFactory, d_2 trackSelector, t loadControl, Object drmSessionManager,
              f bandwidthMeter, c.d.b.a.v0.a_2.a_3 analyticsFactory, Looper looper) {
    }

    @Override
    public void b(v source) {
        this.source = source;
        position = 0;
        change(playWhenReady, 3);
    }

    @Override
    public void X(boolean playWhenReady) {
        change(playWhenReady, state);
    }

    @Override
    public boolean d0() {
        return playWhenReady;
    }

    @Override
    public void c0(int window, long positionMs) {
        position = Math.max(0, positionMs);
        change(playWhenReady, state == 4 ? 3 : state);
    }

    @Override
    public void f(long positionMs) {
        c0(p0(), positionMs);
    }

    @Override
    public int p0() {
        return 0;
    }

    @Override
    public long s0() {
        return position;
    }

    @Override
    public void h0(n0.a_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void a() {
        listeners.clear();
        source = null;
        state = 1;
    }

    public void end() {
        change(playWhenReady, 4);
    }

    public void change(boolean playWhenReady, int state) {
        if (playWhenReady == this.playWhenReady && state == this.state)
            return;
        this.playWhenReady = playWhenReady;
        this.state = state;
        for (n0.a_2 listener : new ArrayList<>(listeners))
            listener.e(playWhenReady, state);
    }
}
