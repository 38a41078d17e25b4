package app.util;

/** The screen that hosts the player lists and the dialogs working on them. */
public interface PlayerHost {
}
