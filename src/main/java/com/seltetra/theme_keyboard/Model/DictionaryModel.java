/*
 * Describes a dictionary by its display name, its dictionary file string and whether it is
 * offline, set once by the constructor and changed through the setters.
 */
package com.seltetra.theme_keyboard.Model;

public class DictionaryModel {
   public String name;
   public String dictionary_file;
   /**
    * Boxed Boolean: the constructor always stores true or false, but setOffline(null) can store
    * null, and unboxing that null throws NullPointerException.
    */
   public Boolean offline;



    public String getDictionary_file() {
        return dictionary_file;
    }

    public void setDictionary_file(String dictionary_file) {
        this.dictionary_file = dictionary_file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DictionaryModel(String name, String dictionary_file, boolean offline) {
        this.name = name;
        this.dictionary_file = dictionary_file;
        this.offline = offline;
    }

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

}
