/*
 * Records a downloaded emoji pack: a name, the pack's path, the pack name and an item count, all
 * set by the constructor and changed through the setters.
 */
package com.seltetra.theme_keyboard.Model;

public class EmojiDownloadedDataModel {

    String Name;
    String PackPath;
    String pack_name;
    int count;

    public EmojiDownloadedDataModel(String name, String packPath, String pack_name, int count) {
        // The fields Name and PackPath differ from the parameters name and packPath only by case,
        // so no this. prefix is needed. Renaming either side could leave a parameter assigning to
        // itself.
        Name = name;
        PackPath = packPath;
        this.pack_name = pack_name;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPackPath() {
        return PackPath;
    }

    public void setPackPath(String packPath) {
        PackPath = packPath;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }
}
