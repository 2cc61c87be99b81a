/*
 * Binds the fragment_emoji_data layout, whose root is a RelativeLayout holding one required
 * RecyclerView. inflate creates the tree and calls bind; bind finds data_list and throws a
 * NullPointerException naming that ID if it is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentEmojiDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named dataList while its layout ID is data_list; bind maps one to the other.
   */
  @NonNull
  public final RecyclerView dataList;

  public FragmentEmojiDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataList) {
    this.rootView = rootView;
    this.dataList = dataList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so its returned root is the layout's top view;
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element has to be a RelativeLayout for bind to
      // succeed.
      return new FragmentEmojiDataBinding((RelativeLayout) rootView, dataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
