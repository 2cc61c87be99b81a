/*
 * Pairs a word with an int position in public fields set by the constructor.
 */
package com.seltetra.models;

public class SortingModel {

    public String word;

    public int position;


    public SortingModel(String word, int position) {
        this.word = word;
        this.position = position;
    }
}
