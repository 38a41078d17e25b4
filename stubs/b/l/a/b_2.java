// Stand-in for the file-backed androidx DocumentFile: g deletes the contents of a folder.
package b.l.a;

import java.io.File;

public class b_2 {

    public static boolean g(File folder) {
        File[] files = folder.listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory())
                    deleted &= g(file);
                deleted &= file.delete();
            }
        }
        return deleted;
    }
}
