/*
 * Static helpers that bound a number to a range, and long and int arithmetic that throws
 * ArithmeticException instead of wrapping around on overflow. The private constructor stops
 * instances from being created.
 */
package app.math;

public class MathUtils {

    private MathUtils() {
    }

    /**
     * The lower bound is checked first, so when min exceeds max any value below min returns min.
     * For example, clamp(5, 10, 3) gives 10 and clamp(11, 10, 3) gives 3.
     */
    public static long clamp(long value, long min, long max) {
        long result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                return max;
            }
        }

        return result;
    }

    /**
     * A NaN value fails both comparisons and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        float result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                return max;
            }
        }

        return result;
    }

    public static double clamp(double value, double min, double max) {
        double result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                return max;
            }
        }

        return result;
    }

    public static int clamp(int value, int min, int max) {
        int result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                return max;
            }
        }

        return result;
    }

    public static long addExact(long a, long b) {
        long sum = a + b;
        // Overflow occurred exactly when the sum's sign differs from the signs of both operands,
        // which makes the AND of the two XORs negative. For example, Long.MAX_VALUE + 1 wraps to
        // Long.MIN_VALUE and throws.
        if(((a ^ sum) & (b ^ sum)) >= 0L) {
            return sum;
        } else {
            throw new ArithmeticException("long overflow");
        }
    }

    public static long decrementExact(long value) {
        // Long.MIN_VALUE is the only value whose decrement wraps around.
        if(value == Long.MIN_VALUE) {
            throw new ArithmeticException("long overflow");
        } else {
            return value - 1L;
        }
    }

    public static long incrementExact(long value) {
        // This literal is Long.MAX_VALUE, the only value whose increment wraps around.
        if(value == 9223372036854775807L) {
            throw new ArithmeticException("long overflow");
        } else {
            return value + 1L;
        }
    }

    public static long multiplyExact(long a, long b) {
        long product = a * b;
        // When both magnitudes fit in 31 bits, the product fits in 62 bits and no check is needed.
        // Otherwise, dividing the product by b must give back a. Long.MIN_VALUE times -1 is tested
        // separately because that division itself wraps back to MIN_VALUE.
        if((Math.abs(a) | Math.abs(b)) >>> 31 != 0L && (b != 0L && product / b != a || a == Long.MIN_VALUE && b == -1L)) {
            throw new ArithmeticException("long overflow");
        } else {
            return product;
        }
    }

    public static long negateExact(long value) {
        if(value == Long.MIN_VALUE) {
            throw new ArithmeticException("long overflow");
        } else {
            return -value;
        }
    }

    public static long subtractExact(long a, long b) {
        long difference = a - b;
        // Overflow needs operands of opposite sign and a result whose sign differs from a's.
        if(((a ^ difference) & (a ^ b)) >= 0L) {
            return difference;
        } else {
            throw new ArithmeticException("long overflow");
        }
    }

    public static int addExact(int a, int b) {
        int sum = a + b;
        if(((a ^ sum) & (b ^ sum)) >= 0) {
            return sum;
        } else {
            throw new ArithmeticException("integer overflow");
        }
    }

    public static int decrementExact(int value) {
        if(value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        } else {
            return value - 1;
        }
    }

    public static int incrementExact(int value) {
        if(value == 2147483647) {
            throw new ArithmeticException("integer overflow");
        } else {
            return value + 1;
        }
    }

    public static int multiplyExact(int a, int b) {
        // Any two ints multiply exactly in 64 bits. The result is kept only if narrowing preserves
        // it; for example, 65536*65536 = 4294967296 narrows to 0 and throws.
        long product = (long)a * (long)b;
        int result = (int)product;
        if(result == product) {
            return result;
        } else {
            throw new ArithmeticException("integer overflow");
        }
    }

    public static int negateExact(int value) {
        if(value == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        } else {
            return -value;
        }
    }

    public static int subtractExact(int a, int b) {
        int difference = a - b;
        if(((a ^ difference) & (b ^ a)) >= 0) {
            return difference;
        } else {
            throw new ArithmeticException("integer overflow");
        }
    }

    public static int toIntExact(long value) {
        // For example, 2^31 narrows to Integer.MIN_VALUE, which no longer equals the input, so the
        // call throws.
        int result = (int)value;
        if((long)result == value) {
            return result;
        } else {
            throw new ArithmeticException("integer overflow");
        }
    }
}
