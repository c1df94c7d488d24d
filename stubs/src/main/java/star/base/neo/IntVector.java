// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.util.ArrayList;

public class IntVector extends ArrayList<Integer> {
    public IntVector(int[] values) {
        for (int value : values) {
            add(value);
        }
    }
}
