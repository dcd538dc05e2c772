// Stand-in for the V8 bootstrap that Titanium's module build would generate for renletix.braze;
// that build is the Titanium SDK's, which no registry here serves. It only has to load.
package renletix.braze;

public final class TiModuleBootstrap
{
}
