/*
 * Chooses a word from a list of candidates by walking the typed characters in order. Every prefix
 * starts with the first typed character and grows by taking a later character while some candidate
 * still starts with it. The result stays in longestString and the collected prefixes stay in
 * finalResults, and both carry over between calls.
 */
package com.seltetra.theme_keyboard.Model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CopyOfSnippetModel {
    String first;
    String last;
    public String[] dict;
    char[] input;
    public String longestString = "";
    private ArrayList<String> listOfMatchingWords;
    ArrayList<String> finalResults = new ArrayList<String>();
    int i;

    public CopyOfSnippetModel(String[] dict) {
        this.dict = dict;
        // An empty dict array throws here, and dict[0] stays the return value of getInstance until
        // some call finds a seed prefix.
        longestString = this.dict[0];
    }

    // Builds candidate words from the typed characters, keeping the first and last character fixed.
    public String getInstance(ArrayList<String> listOfMatchingWords, int len, char[] word) {
        input = word;
        this.listOfMatchingWords = listOfMatchingWords;
        // An empty word array throws at input[0]. A seed must also match a candidate that ends
        // with this last character.
        first = input[0] + "";
        last = input[input.length - 1] + "";
        ArrayList<SortingModel> f = new ArrayList<SortingModel>();

        for (i = 1; i < input.length; i++) {
            char[] wr = (first + input[i]).toCharArray();
            if (checkPossible(wr)) {
                if (!f.contains(first + input[i]))
                    f.add(new SortingModel(first + input[i], i));
            }
        }
        finalResults.clear();

        if (f.size() > 0) {
            // Example: for word "helo" with candidates hello and help, only "he" at position 1
            // becomes a seed. It extends to "hel", and nothing extends "hel". No prefix reached
            // the last index, so "hel" is returned.
            recursiveOperation(f);
        }
        return longestString;
    }

    // Extends each prefix with later characters while some matching word still starts with it.
    private void recursiveOperation(ArrayList<SortingModel> f) {

        ArrayList<SortingModel> f1 = new ArrayList<>();
        for (SortingModel s : f) {
            // Each step moves to a higher position, so the recursion is never deeper than the
            // input is long. A prefix that stops on the last typed character counts as final.
            if ((s.position + 1) != input.length) {

                for (int j = s.position + 1; j < input.length; j++) {


                    char[] wrd = (s.word + input[j]).toCharArray();
                    if (checkPossible(wrd, false)) {
                        f1.add(new SortingModel(s.word + input[j], j));
                    }
                }
            } else {
                finalResults.add(s.word);
            }
        }

        if (f1.size() >= 1) {
            recursiveOperation(f1);
        } else {
            if (finalResults.size() > 0) {
                // The last final prefix recorded at any level is chosen. If there is none, the
                // first prefix of the deepest level is chosen.
                longestString = finalResults.get(finalResults.size() - 1);
            } else {
                longestString = f.get(0).word;
                for (SortingModel ss : f) {
                    finalResults.add(ss.word);
                }
            }

        }

    }

    private boolean checkPossible(char[] b) {
        String str = "";
        for (char c : b) {
            str = str + c;
        }

        boolean conatain = false;
        for (String match : listOfMatchingWords) {
            if (match.startsWith(str) && match.endsWith(last)) {
                conatain = true;
            } else {
                conatain = false;
            }
            if (conatain) {
                break;
            }
        }
        return conatain;
    }

    private boolean checkPossible(char[] b, boolean cntains) {
        String str = "";
        for (char c : b) {
            str = str + c;
        }
        boolean match = false;
        for (String m : listOfMatchingWords) {
            // This two-argument form checks only the prefix and does not require the candidate to
            // end with the last character.
            match = m.startsWith(str);
            if (match) {
                break;
            }
        }
        return match;
    }

    public ArrayList<String> getSuggestionList() {
        if (finalResults != null) {
            // Duplicates are removed through a HashSet, so the order of the returned list is
            // unspecified. The same list object is refilled and returned.
            Set<String> hs = new HashSet<>();
            hs.addAll(finalResults);
            finalResults.clear();
            finalResults.addAll(hs);
            return finalResults;
        }
        return finalResults;
    }
}
