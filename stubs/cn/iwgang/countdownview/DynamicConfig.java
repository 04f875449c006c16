// Stand-in for cn.iwgang.countdownview.DynamicConfig (CountdownView, not served here): which time fields a
// CountdownView shows; a field left unset keeps what the view shows now.
package cn.iwgang.countdownview;

/**
 * Holds only the show flags. The library's DynamicConfig.Builder can also set time text size and
 * colour, suffixes and backgrounds, and this stub has none of those.
 */
public class DynamicConfig {

    final Boolean showDay;
    final Boolean showHour;
    final Boolean showMinute;
    final Boolean showSecond;
    final Boolean showMillisecond;

    private DynamicConfig(Builder builder) {
        showDay = builder.showDay;
        showHour = builder.showHour;
        showMinute = builder.showMinute;
        showSecond = builder.showSecond;
        showMillisecond = builder.showMillisecond;
    }

    public static class Builder {
        private Boolean showDay;
        private Boolean showHour;
        private Boolean showMinute;
        private Boolean showSecond;
        private Boolean showMillisecond;

        public Builder setShowDay(Boolean show) {
            showDay = show;
            return this;
        }

        public Builder setShowHour(Boolean show) {
            showHour = show;
            return this;
        }

        public Builder setShowMinute(Boolean show) {
            showMinute = show;
            return this;
        }

        public Builder setShowSecond(Boolean show) {
            showSecond = show;
            return this;
        }

        public Builder setShowMillisecond(Boolean show) {
            showMillisecond = show;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
