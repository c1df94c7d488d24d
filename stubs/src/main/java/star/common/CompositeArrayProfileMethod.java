// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.ArrayList;
import java.util.List;

public class CompositeArrayProfileMethod {
    private final List<ScalarProfile> profiles = new ArrayList<>();

    public ScalarProfile getProfile(int index) {
        while (profiles.size() <= index) {
            profiles.add(new ScalarProfile());
        }
        return profiles.get(index);
    }
}
