// Stand-in for the branding module's CommonJS source for the V8 runtime; no registry here serves
// it. It only has to load.
package com.renletix.module.branding;

public final class CommonJsSourceProvider
{
}
