/*
 * Builds candidate words from a sequence of typed characters by checking prefixes against a word
 * list. getInstance keeps the first and last typed characters and seeds two-letter prefixes that
 * start with the first character. recursiveOperation then grows each prefix with later characters,
 * in order, while some list word still starts with it. Prefixes that use the final character go
 * into finalResults. longestString and finalResults are state shared across calls, and
 * getSuggestionList reads them after getInstance.
 */
package com.seltetra.models;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CopyOfSnippetModel {

    String first, last;
    int i;
    char[] input;
    /**
     * Starts as dict[0] and keeps its last value when a call finds no seed prefix.
     */
    public String longestString = "";
    private ArrayList<String> listOfMatchingWords;
    ArrayList<String> finalResults = new ArrayList<>();
    public String[] dict;

    /**
     * Joins the characters into a string and returns true if any list word starts with it and also
     * ends with the last typed character; only the seeding step uses this stricter test.
     */
    private boolean checkPossible(char[] input) {
        int arrayLength = input.length, k, m;
        boolean check = false;
        String inputString = "";
        for (m = 0; m < arrayLength; m++) {
            inputString += input[m];
        }
        for (k = 0; k < listOfMatchingWords.size(); k++) {
            if (listOfMatchingWords.get(k).startsWith(inputString) && listOfMatchingWords.get(k).endsWith(last)) {
                check = true;
                break;
            }
        }
        return check;
    }
    // The flag only selects this overload; its value is not used.
    private boolean checkPossible(char[] input,boolean check) {
        int arrayLength = input.length, k, m;
        String inputString = "";
        check = false;
        for (m = 0; m < arrayLength; m++) {
            inputString += input[m];
        }
        // Unlike the other overload, only the prefix is tested, so a word need not end with the
        // last typed character.
        for (k = 0; k < listOfMatchingWords.size(); k++) {
            if (listOfMatchingWords.get(k).startsWith(inputString)) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * dict must have at least one element, or reading dict[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public CopyOfSnippetModel(String[] dict) {
        this.dict = dict;
        longestString = dict[0];
    }

    /**
     * Each round tries every later character as the next letter of every prefix, so typed
     * characters may be skipped. Example: input "hxi" with list word "hi" seeds ("hi",2); position
     * 2 plus 1 equals length 3, so "hi" is added to finalResults and becomes longestString.
     */
    private void recursiveOperation(ArrayList<SortingModel> initialResults) {
        ArrayList<SortingModel> tempInitialResults = new ArrayList<>();
        for(SortingModel tempSortingObj:initialResults){
            // A prefix whose position is the last index has already used the final typed
            // character, so it is complete.
            if((tempSortingObj.position+1)!=input.length){
                for(int j=(tempSortingObj.position+1);j<input.length;j++){
                    char[] tempCharacter = (tempSortingObj.word+input[j]).toCharArray();
                    if(checkPossible(tempCharacter,false)){
                        tempInitialResults.add(new SortingModel(tempSortingObj.word+input[j],j));
                    }
                }
            }else{
                finalResults.add(tempSortingObj.word);
            }
        }
        // Recursion continues while any prefix grew. Otherwise longestString is the last completed
        // word, or, if none finished, the first current prefix, and all current prefixes become
        // suggestions.
        if (tempInitialResults.size() >= 1) {
            recursiveOperation(tempInitialResults);
        }else if(finalResults.size()>0){
            longestString =finalResults.get(finalResults.size()-1);
        }else{
            longestString =initialResults.get(0).word;
            for(SortingModel tempSortingObj:initialResults){
                finalResults.add(tempSortingObj.word);
            }
        }

    }

    /**
     * input must hold at least one character. finalResults is cleared only after seeding, and if
     * no seed is found the previous longestString is returned unchanged.
     */
    public String getInstance(ArrayList<String> dict, int charPressed, char[] input) {
        this.input = input;
        listOfMatchingWords = dict;
        first = ""+input[0];
        last = ""+input[input.length-1];

        ArrayList<SortingModel> initialResults = new ArrayList<>();
        for(i=1;i<input.length;i++){
            char[] tempCharacter = (first+this.input[i]).toCharArray();
            if(checkPossible(tempCharacter) && !initialResults.contains((first+this.input[i]))){
                initialResults.add(new SortingModel(first+this.input[i],i));
            }
        }
        finalResults.clear();
        if(initialResults.size()>0){
            recursiveOperation(initialResults);
        }
        return longestString;
    }
    /**
     * Removes duplicates through a HashSet, so the list order is not kept. It returns the same
     * list that the next getInstance call clears.
     */
    public ArrayList<String> getSuggestionList(){
        if(finalResults!=null){
            Set set = new HashSet();
            set.addAll(finalResults);
            finalResults.clear();
            finalResults.addAll(set);
        }
        return finalResults;
    }
}
