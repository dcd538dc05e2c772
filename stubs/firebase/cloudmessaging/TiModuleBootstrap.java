// Stand-in for the firebase.cloudmessaging module's V8 bootstrap, which Titanium's module build
// generates; no registry here serves it. It only has to load.
package firebase.cloudmessaging;

public final class TiModuleBootstrap
{
}
