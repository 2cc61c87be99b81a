/* Stand-in for the class the data-binding compiler generates per app (androidx.databinding.DataBinderMapperImpl):
 * it merges the app module's generated mapper, which brings in the mappers it depends on. */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("my.photo.picture.keyboard.keyboard.theme.DataBinderMapperImpl");
    }
}
