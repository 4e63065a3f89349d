package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app's mapper, which brings in the adapters
 * library's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new it.britevex.customerarea.DataBinderMapperImpl());
  }
}
