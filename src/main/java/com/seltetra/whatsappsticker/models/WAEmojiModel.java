/*
 * Models a sticker pack summary together with a paged server response. The outer object carries
 * pack fields set through the constructor, while the inner Emoji objects, collected under the JSON
 * key data, carry per-pack fields. The page counters change only through setters or a
 * deserializer. Several accessors have names that differ from the fields they read, so JSON keys
 * and getter names do not line up.
 */
package com.seltetra.whatsappsticker.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WAEmojiModel {

    /**
     * Argument order differs from field order: the small thumbnail comes third and the big one
     * fourth, and is_active_sticker comes before is_latest; isWhiteListed goes into the public
     * isWhitelisted field.
     */
    public WAEmojiModel(String id_sticker, String name_sticker, String thumb_preview_sticker, String big_thumb_preview_sticker, String sticker_zipdata_sticker, int count,
                        boolean is_active_sticker, boolean is_latest, boolean is_hot, boolean is_lock, boolean isWhiteListed) {
        this.id_sticker = id_sticker;
        this.name_sticker = name_sticker;
        this.big_thumb_preview_sticker = big_thumb_preview_sticker;
        this.sticker_zipdata_sticker = sticker_zipdata_sticker;
        this.thumb_preview_sticker = thumb_preview_sticker;
        this.count = count;
        this.isLatest = is_latest;
        this.isHot = is_hot;
        this.isActive_sticker = is_active_sticker;
        this.isLock = is_lock;
        this.isWhitelisted=isWhiteListed;
    }

    String id_sticker;
    String name_sticker;
    String big_thumb_preview_sticker;
    String sticker_zipdata_sticker;
    boolean isActive_sticker;
    String thumb_preview_sticker;
    int count;
    boolean isLatest;
    boolean isHot;

    /**
     * Reads isLatest, so the new flag and the latest flag are the same value.
     */
    public boolean getIs_Sticker_Is_new() {
        return isLatest;
    }

    public void setIs_Sticker_Is_new(boolean is_Sticker_Is_new) {
        this.isLatest = is_Sticker_Is_new;
    }

    public boolean getIs_Sticker_Is_hot() {
        return isHot;
    }

    public void setIs_Sticker_Is_hot(boolean is_Sticker_Is_hot) {
        this.isHot = is_Sticker_Is_hot;
    }

    /**
     * The constructor leaves page and totalPage at zero; only the setters, or a deserializer that
     * reads matching keys, change them.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    int totalPage;

    /**
     * Non-static inner class, so each instance is tied to an enclosing WAEmojiModel; with Gson's
     * default naming its JSON keys are the field names, such as isActive, big_preview and
     * zip_data, not the getter names.
     */
    public class Emoji{
        /**
         * All four flags are false until something sets them.
         */
        boolean isActive,isHot,isPremium,isLatest;

        int count;

        public String getBig_preview() {
            return big_preview;
        }

        public void setBig_preview(String big_preview) {
            this.big_preview = big_preview;
        }

        public String big_preview;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Numeric id, kept apart from the string _id below; the two are set independently.
         */
        int id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        String _id;

        public boolean getIs_active() {
            return isActive;
        }

        public void setIs_active(boolean is_active) {
            this.isActive = is_active;
        }

        public boolean getIs_hot() {
            return isHot;
        }

        public void setIs_hot(boolean is_hot) {
            this.isHot = is_hot;
        }

        public boolean getIs_premium() {
            return isPremium;
        }

        public void setIs_premium(boolean is_premium) {
            this.isPremium = is_premium;
        }

        /**
         * Returns isLatest, so new and latest mean the same flag.
         */
        public boolean getIs_new() {
            return isLatest;
        }

        public void setIs_new(boolean is_new) {
            this.isLatest = is_new;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        String name;

        /**
         * The sticker count is stored in the field named count.
         */
        public int getSticker_count() {
            return count;
        }

        public void setSticker_count(int sticker_count) {
            this.count = sticker_count;
        }

        public String getSmall_preview() {
            return small_preview;
        }

        public void setSmall_preview(String small_preview) {
            this.small_preview = small_preview;
        }

        public String getZip_data() {
            return zip_data;
        }

        public void setZip_data(String zip_data) {
            this.zip_data = zip_data;
        }

        String small_preview,zip_data;
    }

    /**
     * Gson fills this list from the JSON array under key data; the field starts as an empty list,
     * so a constructed model returns a non-null list until the setter replaces it.
     */
    @SerializedName("data")
    public ArrayList<Emoji> ObjNewStickerList = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers alter this model.
     */
    public ArrayList<Emoji> getObjNewStickerList() {
        return ObjNewStickerList;
    }

    public void setObjNewStickerList(ArrayList<Emoji> objNewStickerList) {
        ObjNewStickerList = objNewStickerList;
    }



    public boolean getIsActive_sticker() {
        return isActive_sticker;
    }

    public void setIsActive_sticker(boolean isActive_sticker) {
        this.isActive_sticker = isActive_sticker;
    }

    public String getName_sticker() {
        return name_sticker;
    }


    public void setName_sticker(String name_sticker) {
        this.name_sticker = name_sticker;
    }

    public String getId_sticker() {
        return id_sticker;
    }

    public void setId_sticker(String id_sticker) {
        this.id_sticker = id_sticker;
    }



    public String getBig_thumb_preview_sticker() {
        return big_thumb_preview_sticker;
    }

    public void setBig_thumb_preview_sticker(String big_thumb_preview_sticker) {
        this.big_thumb_preview_sticker = big_thumb_preview_sticker;
    }





    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getThumb_preview_sticker() {
        return thumb_preview_sticker;
    }

    public void setThumb_preview_sticker(String thumb_preview_sticker) {
        this.thumb_preview_sticker = thumb_preview_sticker;
    }

    public String getSticker_zipdata_sticker() {
        return sticker_zipdata_sticker;
    }

    public void setSticker_zipdata_sticker(String sticker_zipdata_sticker) {
        this.sticker_zipdata_sticker = sticker_zipdata_sticker;
    }

    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * Lock flag, written only by the constructor or setIsLock.
     */
    boolean isLock;
    /**
     * Public with no accessor; inside this class, only the constructor's isWhiteListed argument
     * writes it.
     */
    public boolean isWhitelisted;

    }
