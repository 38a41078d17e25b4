package app.media.player.util;

/** The player screen that MediaService reports to. */
public interface MediaServiceListener {
}
