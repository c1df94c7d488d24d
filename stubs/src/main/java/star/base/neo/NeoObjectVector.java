// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.neo;

import java.util.ArrayList;
import java.util.Arrays;

public class NeoObjectVector extends ArrayList<Object> {
    public NeoObjectVector(Object[] objects) {
        super(Arrays.asList(objects));
    }
}
