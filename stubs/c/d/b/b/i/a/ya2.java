// Stand-in for an ads class whose static fields hold the program's lists.
package c.d.b.b.i.a;

import app.util.VideoItem;

import java.util.ArrayList;
import java.util.Map;

public class ya2 {

    // folder name -> its count of new videos
    public static Map<String, Integer> d;
    // all videos
    public static ArrayList<VideoItem> a_5;
    // the folder paths
    public static ArrayList<String> b_4;
    // the videos of the open folder
    public static ArrayList<VideoItem> c_4;
}
