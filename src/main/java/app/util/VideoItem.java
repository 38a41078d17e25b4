/*
 * Holds one entry of the video, queue and folder lists, which Gson writes to and reads back from
 * JSON through its public fields.
 */
package app.util;

public class VideoItem {

    // 6 marks the ad slot of a folder list; videos have type 0
    public short type;
    public String uri;
    public String name;
    public long id;
    public long duration;
    public long size;
    public String folder;

    /**
     * Gives Gson a constructor to call when it reads the JSON lists.
     */
    public VideoItem() {
    }

    public VideoItem(short type, String uri, String name, long id, long duration, long size, String folder) {
        this.type = type;
        this.uri = uri;
        this.name = name;
        this.id = id;
        this.duration = duration;
        this.size = size;
        this.folder = folder;
    }
}
