// Stand-in for the host program's API (not rebuilt): only what the wizard calls.
package star.common;

/** The kind of a boundary; the wizard tells kinds apart by class name. */
public class BoundaryType {
}
