/*
 * Captures ArrayList<RecentClipboardboardList> as a Gson type token that keeps the generic element
 * type.
 */
package com.seltetra.services;

import com.google.gson.reflect.TypeToken;
import com.seltetra.models.RecentClipboardboardList;

import java.util.ArrayList;

class ClipboardListTypeToken extends TypeToken<ArrayList<RecentClipboardboardList>> {
}
