/*
 * Captures ArrayList<String> as a Gson type token that keeps the generic element type.
 */
package com.seltetra.services;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {

}
