package com.seltetra.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the junk-file list (obsolete APKs, caches, large files...): its title, type, total
 * size in bytes, whether the whole group is ticked, and its rows.
 */
public class GroupItemModel {
    private String title;
    private boolean isCheck;
    private int type;
    private long total;
    private List<ChildItem> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<ChildItem> getItems() {
        return items;
    }

    public void setItems(List<ChildItem> items) {
        this.items = items;
    }
}
