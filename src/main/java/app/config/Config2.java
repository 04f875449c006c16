/*
 * Holds an on/off flag and a timeout as a value object whose equality, hash and text form are all
 * built from those two public fields. Because the fields are public and mutable, changing one
 * after the object is placed in a hash-based collection changes its hash.
 */
package app.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 配置结构
 */
public final class Config2 {


    public boolean enable;
    public long timeout;

    public Config2(boolean enable, long timeout) {
        this.enable = enable;
        this.timeout = timeout;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    @Override
    public boolean equals( @Nullable Object other) {
        // The same instance returns true at once; otherwise a null or a foreign type fails the
        // instanceof test.
        if (this != other) {

            if (!(other instanceof Config2)) {
                return false;
            }

            Config2 that = (Config2) other;

            if (this.enable != that.enable) {
                return false;
            }

            if (this.timeout != that.timeout) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.enable ? 1 : 0;

        if (hash != 0) {
            hash = 1;
        }

        hash *= 31;
        long bits = this.timeout;
        // Folds the 64-bit timeout into 32 bits by XORing its high and low halves, as
        // Long.hashCode does. For example, enable=true and timeout=5 gives 1*31 + 5 = 36.
        return hash + (int) (bits ^ bits >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        return "Config(enable=" + this.enable + ", timeout=" + this.timeout + ")";
    }
}
