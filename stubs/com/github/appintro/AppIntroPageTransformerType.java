// Stand-in for AppIntro's AppIntroPageTransformerType (com.github.appintro): the page animation
// asked for; the stand-in does not draw it.
package com.github.appintro;

public enum AppIntroPageTransformerType {
    Zoom
}
