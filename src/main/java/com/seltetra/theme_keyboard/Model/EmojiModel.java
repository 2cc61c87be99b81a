/*
 * Carries one emoji or sticker pack entry: an id, a name, a lock flag held as an int, the sticker
 * count, a type string, zip data, and several preview image strings of different sizes. The
 * constructor sets every field and each field has a plain getter and setter.
 */
package com.seltetra.theme_keyboard.Model;

public class EmojiModel {
    int id;
    String name, preview_image;
    int sticker_count;
    /**
     * Type starts with a capital letter, so the constructor assigns it without this. because the
     * parameter type differs from it by case.
     */
    String zip_data, Type, thumb_preview;
    /**
     * Kept as an int rather than a boolean; nothing in this class limits its values.
     */
    int islock;
    String small_preview, big_preview;

    /**
     * Nine of the ten arguments are positional Strings or ints next to each other, so passing two
     * in the wrong order still compiles and silently puts a value in the wrong field.
     */
    public EmojiModel(int id, String name, String preview_image, int sticker_count, String zip_data, String type, String thumb_preview, int islock, String small_preview, String big_preview) {
        this.id = id;
        this.name = name;
        this.preview_image = preview_image;
        this.sticker_count = sticker_count;
        this.zip_data = zip_data;
        Type = type;
        this.thumb_preview = thumb_preview;
        this.islock = islock;
        this.small_preview = small_preview;
        this.big_preview = big_preview;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public int getSticker_count() {
        return sticker_count;
    }

    public void setSticker_count(int sticker_count) {
        this.sticker_count = sticker_count;
    }

    public String getZip_data() {
        return zip_data;
    }

    public void setZip_data(String zip_data) {
        this.zip_data = zip_data;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getThumb_preview() {
        return thumb_preview;
    }

    public void setThumb_preview(String thumb_preview) {
        this.thumb_preview = thumb_preview;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public String getSmall_preview() {
        return small_preview;
    }

    public void setSmall_preview(String small_preview) {
        this.small_preview = small_preview;
    }

    public String getBig_preview() {
        return big_preview;
    }

    public void setBig_preview(String big_preview) {
        this.big_preview = big_preview;
    }
}
