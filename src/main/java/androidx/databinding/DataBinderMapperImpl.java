package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates; the data-binding compiler generates it for each
 * app. It hands every layout to the app's mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvafen.DataBinderMapperImpl());
  }
}
