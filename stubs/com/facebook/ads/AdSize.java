// Stand-in for the Audience Network ad SDK, which no registry here serves: only the banner size the screens ask for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
