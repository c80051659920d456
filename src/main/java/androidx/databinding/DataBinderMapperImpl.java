package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name (the data binding compiler would generate it):
 * it starts from the app's mapper, which brings in the common module's and the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so code outside androidx.databinding cannot construct it directly.
   */
  DataBinderMapperImpl() {
    addMapper(new com.jallalor.yayou.DataBinderMapperImpl());
  }
}
