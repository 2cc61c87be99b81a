/*
 * Resolves this module's data-binding classes from layout ids, layout tags and variable ids, and
 * lists the mappers of two other modules to consult as well. getDataBinder turns an R.layout id
 * into a small local index through layoutIds, then checks the root view's tag before building
 * GamezoneItemBindingImpl. The nested lookup classes hold the reverse tables for tags and variable
 * ids.
 */
package my.photo.picture.keyboard.keyboard.theme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.databinding.GamezoneItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to local indexes starting at 1, because SparseIntArray.get returns 0 for an
   * unknown key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.gamezone_item, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unregistered layout id gives 0 here and falls through to return null, not an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag that is present but different, such as a view inflated from another layout
          // variant, is rejected rather than bound.
          if ("layout/gamezone_item_0".equals(tag)) {
            return new GamezoneItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gamezone_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With views present, this overload throws only when the first view has no tag, and returns
    // null in every other case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags both give 0; "layout/gamezone_item_0" gives R.layout.gamezone_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.rateusexitdialog.DataBinderMapperImpl());
    return result;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/gamezone_item_0", R.layout.gamezone_item);
    }
  }
}
