package com.seltetra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {


    /**
     * A null element throws NullPointerException. Because the array is copied, later changes to it
     * do not show in the list.
     */
    public static <T> List<T> toUnmodifiableList(T[] elements) {
        ArrayList<T> srcList = new ArrayList<>(elements.length);
        for (T element : elements) {
            // Add directly to our list, giving immediate feedback if any elements are null.
            srcList.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(srcList);
    }
}
