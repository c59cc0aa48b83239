package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, which an Android build generates: it hands each layout to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrenex.app.DataBinderMapperImpl());
  }
}
