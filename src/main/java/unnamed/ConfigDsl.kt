/*
 * Wraps a ConfigMessage.Builder behind a private constructor, so callers get an instance only
 * through wrap. Each setter forwards one field to that same builder in place, and build produces
 * the message from whatever has been set so far.
 */
package unnamed

public class ConfigDsl private constructor(
  private val builder: ConfigMessage.Builder
) {
  public companion object {
    public fun wrap(builder: ConfigMessage.Builder): ConfigDsl =
      ConfigDsl(builder)
  }

  public fun build(): ConfigMessage = builder.build()

  public fun setConfig(value: ConfigEntry) {
    builder.setConfig(value)
  }

  public fun setMaster(value: MasterConfig) {
    builder.setMaster(value)
  }

  public fun setFastLoading(value: ConfigEntry) {
    builder.setFastLoading(value)
  }

  public fun setFixedAds(value: ConfigEntry) {
    builder.setFixedAds(value)
  }

  public fun setReadAhead(value: ConfigEntry) {
    builder.setReadAhead(value)
  }
}
