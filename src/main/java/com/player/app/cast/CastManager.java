package com.player.app.cast;

import c.d.b.b.d.r.q;

/** Keeps the cast session that the remote control screen uses. */
public class CastManager {

    public static final CastManager instance = new CastManager();

    public q activeSession;

    public q session() {
        return activeSession;
    }
}
