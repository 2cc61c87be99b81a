/*
 * Orders downloaded packs with nulls last and indexed packs by ascending index. DEFAULT_INDEX
 * packs come before lower indexes, and equal indexes put the newest file first.
 */
package com.seltetra.whatsappsticker.utility;

import com.seltetra.whatsappsticker.models.WAEmojiDownloadedDataModel;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class StickerAddOnComparator implements Serializable, Comparator<WAEmojiDownloadedDataModel>
{
    {
        // Runs each time a comparator is constructed and changes a system property for the whole
        // process, not just this comparator.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
    }

    static final long serialVersionUID = 1276823L;

    @Override
    public int compare(WAEmojiDownloadedDataModel o1, WAEmojiDownloadedDataModel o2)
    {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        // With indexes 2 and 5 the result is -3, so 2 comes first. With DEFAULT_INDEX against 5
        // the result is 5 minus 1000000, which is negative, so the default pack leads. A missing
        // file reports lastModified 0, so it sorts last.
        if(o1.getIndex() == o2.getIndex())
            return Long.compare(new File(o2.getFile_path()).lastModified(), new File(o1.getFile_path()).lastModified());
        else if(o1.getIndex() == WAEmojiDownloadedDataModel.DEFAULT_INDEX || o2.getIndex() == WAEmojiDownloadedDataModel.DEFAULT_INDEX)
            return o2.getIndex() - o1.getIndex();
        else
            return o1.getIndex() - o2.getIndex();
    }
}
