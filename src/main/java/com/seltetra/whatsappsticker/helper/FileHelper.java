package com.seltetra.whatsappsticker.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Lists a pack folder's sticker files. */
public class FileHelper {

    /** The files (not folders) directly in path, sorted by name; none when path is no folder. */
    public static ArrayList<File> loadFiles(String path) {
        ArrayList<File> files = new ArrayList<>();
        File[] all = new File(path).listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
