/*
 * Registers the app package's generated mapper with the merged mapper at construction.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dt.smart.aotos.DataBinderMapperImpl());
  }
}
