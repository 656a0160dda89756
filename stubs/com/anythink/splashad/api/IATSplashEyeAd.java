// Stand-in for AnyThink's splash eye ad.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
