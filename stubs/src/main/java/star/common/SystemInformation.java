// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

import java.util.List;

public class SystemInformation {
    public Host getHost(int index) {
        return List.of(new Host()).get(index);
    }

    public static class Host {
        public HostProcess getProcess(int index) {
            return List.of(new HostProcess()).get(index);
        }
    }

    public static class HostProcess {
        public int getPid() {
            return (int) ProcessHandle.current().pid();
        }
    }
}
