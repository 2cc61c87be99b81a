package com.elnofen.pickerandroid.photopicker.data;

import java.util.List;

/** The answer of search/photos: one page of results and the totals. */
public class SearchResponse {
    public int total;
    public int total_pages;
    public List<UnsplashPhoto> results;
}
