// Stand-in for the ti.playservices module's V8 bootstrap, which Titanium's module build
// generates; no registry here serves it. It only has to load.
package ti.playservices;

public final class TiModuleBootstrap
{
}
