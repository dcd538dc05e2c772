// Stand-in for the firebase.core module's V8 bootstrap, which Titanium's module build
// generates; no registry here serves it. It only has to load.
package firebase.core;

public final class TiModuleBootstrap
{
}
