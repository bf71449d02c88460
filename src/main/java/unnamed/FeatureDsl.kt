/*
 * Thin wrapper over a FeatureProto.Feature.Builder that callers reach only through wrap. Each
 * setter forwards one field to the wrapped builder, and build produces the message from the values
 * set so far. The instance holds the builder it was given, so changes made to that builder
 * elsewhere also show up in build.
 */
package unnamed

class FeatureDsl private constructor(private val builder: FeatureProto.Feature.Builder) {
  companion object {
    fun wrap(builder: FeatureProto.Feature.Builder) = FeatureDsl(builder)
  }

  fun build(): FeatureProto.Feature = builder.build()

  fun setEnabled(value: Boolean) {
    builder.setEnabled(value)
  }

  fun setTimestampMillis(value: Long) {
    builder.setTimestampMillis(value)
  }

  fun setDurationMillis(value: Long) {
    builder.setDurationMillis(value)
  }

  fun setScore(value: Double) {
    builder.setScore(value)
  }

  fun setVisible(value: Boolean) {
    builder.setVisible(value)
  }

  fun setActive(value: Boolean) {
    builder.setActive(value)
  }

  fun setCount(value: Int) {
    builder.setCount(value)
  }

  fun setIndex(value: Int) {
    builder.setIndex(value)
  }

  fun setCompleted(value: Boolean) {
    builder.setCompleted(value)
  }

  fun setRatio(value: Double) {
    builder.setRatio(value)
  }
}
