// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.base.report;

public class VolumeIntegralReport extends Report {
}
