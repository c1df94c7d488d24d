// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds named exponents in insertion order; its builder sets only mass and volume.
 */
public class Dimensions {
    private final Map<String, Integer> exponents;

    private Dimensions(Map<String, Integer> exponents) {
        this.exponents = new LinkedHashMap<>(exponents);
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Integer> exponents = new LinkedHashMap<>();

        public Builder mass(int exponent) {
            exponents.put("mass", exponent);
            return this;
        }

        public Builder volume(int exponent) {
            exponents.put("volume", exponent);
            return this;
        }

        public Dimensions build() {
            return new Dimensions(exponents);
        }
    }
}
