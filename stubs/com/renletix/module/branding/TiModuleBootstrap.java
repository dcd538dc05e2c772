// Stand-in for the com.renletix.module.branding module's V8 bootstrap, which Titanium's module build
// generates; no registry here serves it. It only has to load.
package com.renletix.module.branding;

public final class TiModuleBootstrap
{
}
