package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates. It registers the app's mapper, which brings in the
 * base-adapters mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvitro.DataBinderMapperImpl());
  }
}
