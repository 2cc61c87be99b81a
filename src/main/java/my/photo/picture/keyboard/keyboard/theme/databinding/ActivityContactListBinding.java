/*
 * Binds the contact list screen's layout and gives typed access to a text field, two image
 * buttons, a list view, two relative-layout containers and an image. inflate creates the views
 * from the layout resource and passes them to bind. bind looks up each of the seven children by ID
 * in a fixed order. The first one not found stops binding with a NullPointerException naming its
 * resource; otherwise all seven, plus the root, go to the constructor and are held in final
 * fields.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ListView list;

  /**
   * This field is a RelativeLayout found by the list_view ID; the ListView itself is the list
   * field, found by the separate list ID.
   */
  @NonNull
  public final RelativeLayout listView;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final ImageView tempimg;

  public ActivityContactListBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText1,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton2, @NonNull ListView list,
      @NonNull RelativeLayout listView, @NonNull RelativeLayout searchView,
      @NonNull ImageView tempimg) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.list = list;
    this.listView = listView;
    this.searchView = searchView;
    this.tempimg = tempimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards lets parent supply layout
    // params while the caller decides whether to attach. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path, so only a complete
    // set of views reaches the constructor.
    missingId: {
      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_view;
      RelativeLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tempimg;
      ImageView tempimg = ViewBindings.findChildViewById(rootView, id);
      if (tempimg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityContactListBinding((RelativeLayout) rootView, editText1, imageButton1,
          imageButton2, list, listView, searchView, tempimg);
    }
    // id still holds the last ID tried, which is the missing one. For instance, if editText1
    // through search_view are found but tempimg is not, the message names the tempimg ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
