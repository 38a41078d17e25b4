// ExoPlayer, a renderer not rebuilt here: a plain stand-in for a track format.
package c.d.b.a;

public class c0 {

    public final String mimeType, language;

    public c0(String mimeType, String language) {
        this.mimeType = mimeType;
        this.language = language;
    }

    // a text track's format
    public static c0 s(String id, String mimeType, String codecs, int bitrate, int flags, String language,
                       Object drmInitData, long subsampleOffsetUs) {
        return new c0(mimeType, language);
    }
}
